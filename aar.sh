#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs that dependency:copy put in target/aar, puts
# their classes on the class paths (monitor's on the test one only) and compiles the resources of
# the app and of the AARs with Debian's aapt into target/app.ap_, with the R classes of the AARs.
set -e
cd "$(dirname "$0")/target"
mkdir -p classes test-classes generated-sources/r
res=(-S ../src/main/res)
packages=
for aar in aar/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir" && unzip -q "$aar" -d "$dir"
    classes=classes
    case $aar in aar/monitor-*) classes=test-classes ;; esac
    unzip -qo "$dir/classes.jar" -d $classes
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    [ -s "$dir/R.txt" ] && packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")
done
aapt package -f -m --auto-add-overlay --extra-packages "${packages#:}" \
    -M ../src/main/AndroidManifest.xml "${res[@]}" -A ../src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r -F app.ap_
# The app's own ids are those of its hand-written R.java
rm generated-sources/r/smart/theme/std/huaweinova11wallpaper/R.java
