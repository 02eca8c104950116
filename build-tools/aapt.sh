#!/usr/bin/env bash
# Compile app + library resources with Debian's aapt (aapt1) into a resources apk,
# generate R.java (non-final ids) for the app package and every library package,
# and write Robolectric's com/android/tools/test_config.properties.
# The app's res is copied with a values/public.xml written from R.java, so the given ids keep their values.
# usage: aapt.sh <main dir (AndroidManifest.xml, res)> <target-dir> <app-package> <framework-res.apk> <dir of unpacked AARs>
set -euo pipefail
MAIN=$1; TARGET=$2; PKG=$3; FRAMEWORK=$4; AARS=$5
HERE=$(cd "$(dirname "$0")" && pwd)
command -v aapt >/dev/null || { echo "aapt not found: run build-tools/install.sh (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }

MANIFEST=$MAIN/AndroidManifest.xml
RES=$TARGET/res
rm -rf "$RES"; cp -r "$MAIN/res" "$RES"
java "$HERE/PublicXml.java" "$MAIN/java/${PKG//.//}/R.java" "$MAIN/res" "$RES"
RES_ARGS=(-S "$RES")          # app first: left-most -S wins
EXTRA=()
for d in "$AARS"/*/; do d=${d%/}
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && RES_ARGS+=(-S "$d/res")
  # a library needs its own R class if it has resource symbols (R.txt non-empty)
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && [ "$p" != "$PKG" ] && EXTRA+=("$p")
  fi
done
EXTRA_PKGS=$(printf '%s\n' "${EXTRA[@]}" | sort -u | paste -sd: -)

GEN=$TARGET/generated-sources/r
APK=$TARGET/resources.ap_
rm -rf "$GEN"; mkdir -p "$GEN"
ASSETS=()
[ -d "$MAIN/assets" ] && ASSETS=(-A "$MAIN/assets")

set -x
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M "$MANIFEST" -I "$FRAMEWORK" "${RES_ARGS[@]}" "${ASSETS[@]}" \
  -J "$GEN" -F "$APK" --extra-packages "$EXTRA_PKGS"
set +x

CFG=$TARGET/generated-test-resources/robolectric/com/android/tools
mkdir -p "$CFG"
cat > "$CFG/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_merged_resources=$RES
android_merged_assets=$MAIN/assets
android_resource_apk=$APK
android_custom_package=$PKG
PROPS
echo "aapt: $(find "$GEN" -name R.java | wc -l) R.java files, $(stat -c %s "$APK") bytes apk"
