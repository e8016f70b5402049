#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): unpacks the AARs that Maven copied to
# target/aar-files, puts their classes on the class path, and runs Debian's aapt once over the
# app's resources and the AARs' to make R for every package and target/resources.ap_ for Robolectric.
set -euo pipefail
cd "$(dirname "$0")"
T=target
rm -rf $T/aar
mkdir -p $T/aar $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
res=(-S src/main/res)
packages=com.cydadex.library
for f in $T/aar-files/*.aar; do
    d=$T/aar/$(basename "$f" .aar)
    unzip -qo "$f" -d "$d"
    # exit 11: a classes.jar with nothing outside META-INF (support-v4 only gathers the others)
    if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d $T/classes -x 'META-INF/*' || [ $? -eq 11 ]; fi
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res+=(-S "$d/res"); fi
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    if [ -n "$p" ]; then packages="$packages:$p"; fi
done
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$packages" -J $T/generated-sources/r -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.eldaren.pipcamera
EOF
