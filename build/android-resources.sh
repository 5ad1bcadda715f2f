#!/bin/bash
# Opens the Android libraries (AARs, the PullToRefresh apklib) that Maven copied into target/android-libs,
# puts their classes on the class path, and runs aapt once over the app's res and every library's res:
# it writes R.java for the app and each library package, and target/resources.ap_ for Robolectric.
# Usage: build/android-resources.sh <app package> <framework-res.apk> <build directory>
set -e
app_package="$1"
framework_res="$2"
out="$3"
libs="$out/android-libs"
classes="$out/classes"
gen="$out/generated-sources/r"

mkdir -p "$classes" "$gen" "$out/test-classes/com/android/tools"
res_dirs=()
packages=(cn.smssdk cn.smssdk.gui)
for aar in "$libs"/*.aar; do
    dir="${aar%.aar}"
    if [ ! -d "$dir" ]; then
        unzip -q -o "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qq -o "$jar" -d "$classes" -x 'META-INF/*' 2>/dev/null || true
        done
    fi
    package="$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)"
    # androidx's res repeats the support library's with other formats; its R gets the merged ids.
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        [[ "$package" == androidx.* ]] || res_dirs+=(-S "$dir/res")
        packages+=("$package")
    fi
done

# PullToRefresh is served only as sources; its WebView classes need android.util.FloatMath, which API 35 lacks.
# The app calls PullToRefreshBase.isHeaderShown() (true while the header, i.e. a pull from the start, refreshes),
# which the served 2.1.1 lacks: it is added to the unpacked source.
ptr="$libs/pulltorefresh"
if [ ! -d "$ptr" ]; then
    unzip -q -o "$libs"/library-*.apklib -d "$ptr"
    rm -f "$ptr"/src/com/handmark/pulltorefresh/library/PullToRefreshWebView.java \
          "$ptr"/src/com/handmark/pulltorefresh/library/extras/PullToRefreshWebView2.java
    perl -0pi -e 's/(\t\@Override\n\tpublic final Mode getCurrentMode\(\) \{)/\tpublic final boolean isHeaderShown() {\n\t\treturn getCurrentMode() == Mode.PULL_FROM_START;\n\t}\n\n$1/' \
        "$ptr"/src/com/handmark/pulltorefresh/library/PullToRefreshBase.java
fi
res_dirs+=(-S "$ptr/res")
packages+=(com.handmark.pulltorefresh.library)

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_dirs[@]}" "${assets[@]}" \
    -I "$framework_res" -J "$gen" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -F "$out/resources.ap_"

cat > "$out/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=$app_package
EOF
