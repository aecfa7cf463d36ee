#!/usr/bin/env bash
# Unpacks the AAR dependencies (their classes into target/classes, since Maven puts no AAR on a
# class path) and links the app's resources with theirs through Debian's aapt, which writes the R
# classes and target/resources.apk, the resource package that Robolectric loads.
set -e
cd "$(dirname "$0")/.."
res=()
packages=()
for aar in target/aars/*.aar; do
    dir="${aar%.aar}"
    rm -rf "$dir"
    unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
        unzip -qo "$dir/classes.jar" -d target/classes
    fi
    if [ -d "$dir/res" ]; then
        # aapt 1 knows no <id> tag in values files.
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
        res+=(-S "$dir/res")
    fi
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
mkdir -p target/generated-sources/r
extra=$(IFS=:; echo "${packages[*]}")
if ! out=$(aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
        -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
        -J target/generated-sources/r -F target/resources.apk --extra-packages "$extra" 2>&1); then
    echo "$out" >&2
    exit 1
fi
