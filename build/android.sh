#!/usr/bin/env bash
# Prepares the Android side of the Maven build, which Maven cannot do itself:
# unpacks the AARs that dependency:copy-dependencies left in target/aar (their classes go to
# target/classes, or target/test-classes for test-only ones), and links the app's resources
# with Debian's aapt into R.java (final ids) and target/resources.ap_ for Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
sargs=() pkgs=()
for aar in "$T"/aar/all/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$T/aar/unpacked/$name"
    out="$T/test-classes"
    [ -e "$T/aar/main/$name.aar" ] && out="$T/classes"
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -d "$out" -x "META-INF/*" >/dev/null 2>&1
        done
        # aapt 1 does not read <id name="x"/> in values
        find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]+)"( )?/>#<item type="id" name="\1"/>#g' {} + 2>/dev/null || true
    fi
    # the support library is there for Glide 3's class references only: its resources are not linked
    case "$name" in support-*) continue ;; esac
    if [ "$out" = "$T/classes" ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        sargs+=(-S "$dir/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${sargs[@]}" \
    "${assets[@]}" -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/resources.ap_" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.galvelio.place.money
PROPS
