// Stand-in for PictureSelector's permission list helper (obfuscated ud.a_2, not served): the storage or media
// permissions that reading the given PictureMimeType choice needs on this Android version.
package ud

import android.Manifest
import android.content.Context
import android.os.Build
import com.luck.picture.lib.config.PictureMimeType

object a_2 {
    @JvmStatic
    fun e(context: Context, mimeType: Int): Array<String> {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || context.applicationInfo.targetSdkVersion < Build.VERSION_CODES.TIRAMISU) {
            return arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        return when (mimeType) {
            PictureMimeType.ofImage() -> arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
            PictureMimeType.ofVideo() -> arrayOf(Manifest.permission.READ_MEDIA_VIDEO)
            PictureMimeType.ofAudio() -> arrayOf(Manifest.permission.READ_MEDIA_AUDIO)
            else -> arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        }
    }
}
