#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the support-library AARs onto the class path, makes R for
# the app and every library package with aapt, and points Robolectric at the manifest and resources.
set -euo pipefail
cd "$(dirname "$0")"
target=target
rm -rf "$target/aar/unpacked" "$target/generated-sources/r"
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

packages=()
resources=()
for kind in main test; do
    dest="$target/classes"
    [ "$kind" = test ] && dest="$target/test-classes"
    for aar in "$target/aar/$kind"/*.aar; do
        [ -e "$aar" ] || continue
        dir="$target/aar/unpacked/$kind/$(basename "$aar" .aar)"
        mkdir -p "$dir"
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -e "$jar" ] && { unzip -qo "$jar" -d "$dest" || [ $? -eq 11 ]; }
        done
        if [ "$kind" = main ]; then
            [ -d "$dir/res" ] && resources+=(-S "$dir/res")
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
        fi
    done
done
rm -rf "$target/classes/META-INF" "$target/test-classes/META-INF"

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${resources[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$target/generated-sources/r" \
    --extra-packages "$extra" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$target/resources.ap_
android_custom_package=com.lantator.englishtokoreantranslator
EOF
