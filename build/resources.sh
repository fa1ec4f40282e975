#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks every AAR dependency (classes into target/classes, res for
# aapt), then makes R.java for the app and each library package plus the binary resource APK with
# Debian's aapt, and tells Robolectric where they are.
# Usage: build/resources.sh <aapt> <framework-res.apk>
set -euo pipefail
aapt=$1; framework=$2
t=target
rm -rf "$t/aar" "$t/generated-sources/r" "$t/aapt"
mkdir -p "$t/aar" "$t/classes" "$t/generated-sources/r" "$t/aapt" "$t/test-classes/com/android/tools"

res_args=(); pkgs=()
IFS=":" read -r -a aars < "$t/aars.txt" || true  # the file has no final newline
for aar in "${aars[@]}"; do
    [ -n "$aar" ] || continue
    dir="$t/aar/$(basename "$aar" .aar)"
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d "$t/classes"; fi
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        # aapt v1 does not know the short form <id name="x"/>.
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
        res_args+=(-S "$dir/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done

extra=$(IFS=':'; echo "${pkgs[*]}")
"$aapt" package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -I "$framework" -J "$t/generated-sources/r" -F "$t/aapt/resources.ap_" --extra-packages "$extra"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/aapt/resources.ap_
android_custom_package=com.lorritia.doghan
PROPS
