#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs that the dependency plugin copied to target/aar
# (their classes into target/classes), builds the resource table with Debian's aapt2 and writes
# R.java for the app and every library package, and the file that tells Robolectric where they are.
set -euo pipefail
cd "$(dirname "$0")/.."
aapt2=/usr/lib/android-sdk/build-tools/debian/aapt2
target=$PWD/target
mkdir -p "$target/classes/com/android/tools" "$target/r" "$target/res"
libraries=() packages=()
for aar in "$target"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$target/res/$name
    rm -rf "$dir" && unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"
    done
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)")
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        "$aapt2" compile --dir "$dir/res" -o "$target/res/$name.zip"
        libraries+=(-R "$target/res/$name.zip")
    fi
done
"$aapt2" compile --dir src/main/res -o "$target/res/app.zip"
"$aapt2" link -o "$target/resources.ap_" -I /usr/share/android-framework-res/framework-res.apk \
    --manifest src/main/AndroidManifest.xml --auto-add-overlay "${libraries[@]}" -R "$target/res/app.zip" \
    --java "$target/r" --extra-packages "$(IFS=:; echo "${packages[*]}")"
cat > "$target/classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=gyshile.school.map
EOF
