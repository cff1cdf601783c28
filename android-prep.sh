#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, generate-sources) after maven-dependency-plugin
# copied every AAR to target/aar/ (test-only AARs: target/aar-test/); unzipped here to target/aar-x/.
#  - AAR classes.jar (+ libs/*.jar) are unzipped into target/classes (test AARs: target/test-classes),
#    which Maven puts on the compile and test class paths (Maven itself never puts an AAR there).
#  - aapt (Debian package 'aapt') compiles src/main/res + every AAR's res into
#    target/aapt/resources.ap_ and writes R.java for the app package, for each AAR's package,
#    and for the extra packages given as $3 (colon-separated).
set -euo pipefail
target=$1; framework=$2; extra=${3:-}
base=$(cd "$target/.." && pwd)

mkdir -p "$target/classes" "$target/test-classes" "$target/aapt" "$target/generated-sources/r"

unpack_classes() { # $1 = aar dir, $2 = destination
  [ -f "$1/classes.jar" ] && unzip -qo "$1/classes.jar" -d "$2"
  for j in "$1"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2"; done
  return 0
}

explode() { # $1 = dir of .aar files -> $target/aar-x/<name>/
  for a in "$1"/*.aar; do
    [ -f "$a" ] || continue
    local d="$target/aar-x/$(basename "$a" .aar)"
    if [ ! -d "$d" ]; then
      mkdir -p "$d"; unzip -qo "$a" -d "$d"
      # AARs are compiled for aapt2; rewrite the two aapt2-only forms aapt1 rejects:
      #   <id name="x"/>  ->  <item type="id" name="x"/>
      #   <attr format="..." name="android:x"/> inside declare-styleable -> <attr name="android:x"/>
      find "$d/res" -path '*/values*' -name '*.xml' -exec perl -pi -e '
        s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
        s{<id\s+name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
        s{<attr\s+format="[^"]*"\s+(name="android:[^"]+")}{<attr $1}g;
        s{<attr\s+(name="android:[^"]+")\s+format="[^"]*"}{<attr $1}g;' {} + 2>/dev/null || true
    fi
    echo "$d"
  done
}

res_args=(); pkgs=()
for d in $(explode "$target/aar"); do
  unpack_classes "$d" "$target/classes"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
done
for d in $(explode "$target/aar-test"); do   # test-scope copy lists every AAR: keep the test-only ones
  [ -f "$target/aar/$(basename "$d").aar" ] || unpack_classes "$d" "$target/test-classes"
done

[ -n "$extra" ] && IFS=: read -r -a more <<< "$extra" && pkgs+=("${more[@]}")
extra_pkgs=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" "${assets[@]}" \
  -I "$framework" \
  -J "$target/generated-sources/r" \
  --extra-packages "$extra_pkgs" \
  -F "$target/aapt/resources.ap_"
