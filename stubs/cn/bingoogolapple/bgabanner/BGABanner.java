// Stand-in for BGABanner (cn.bingoogolapple.bgabanner, not served by any registry): shows one page
// per model, filled by the Adapter, turns pages while auto play is on, and reports clicks to the
// Delegate.
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class BGABanner extends FrameLayout {
    public interface Adapter<V, M> {
        void fillBannerItem(BGABanner banner, V itemView, M model, int position);
    }

    public interface Delegate<V, M> {
        void onBannerItemClick(BGABanner banner, V itemView, M model, int position);
    }

    private static final long AUTO_PLAY_INTERVAL = 3000;
    /**
     * One ImageView is refilled in place, so pages can't be swiped in this stub, unlike BGABanner,
     * which pages through a ViewPager.
     */
    private final ImageView pageView;
    private final List<Object> models = new ArrayList<>();
    private Adapter adapter;
    private Delegate delegate;
    private boolean autoPlayAble = true;
    private int current;
    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            showPage(current + 1);
            schedule();
        }
    };

    public BGABanner(Context context) {
        this(context, null);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pageView = new ImageView(context);
        addView(pageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pageView.setOnClickListener(v -> {
            if (delegate != null && current < models.size()) {
                delegate.onBannerItemClick(this, pageView, models.get(current), current);
            }
        });
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
        this.autoPlayAble = autoPlayAble;
        schedule();
    }

    /**
     * tips are ignored in this stub, unlike BGABanner, which shows the tip of the current page.
     */
    public void setData(List<?> models, List<String> tips) {
        this.models.clear();
        if (models != null) {
            this.models.addAll(models);
        }
        showPage(0);
        schedule();
    }

    @SuppressWarnings("unchecked")
    private void showPage(int position) {
        current = models.isEmpty() ? 0 : position % models.size();
        if (adapter != null && !models.isEmpty()) {
            adapter.fillBannerItem(this, pageView, models.get(current), current);
        }
    }

    private void schedule() {
        removeCallbacks(nextPage);
        if (autoPlayAble && models.size() > 1) {
            postDelayed(nextPage, AUTO_PLAY_INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(nextPage);
        super.onDetachedFromWindow();
    }
}
