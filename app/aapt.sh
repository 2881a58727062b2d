#!/usr/bin/env bash
# Makes R.java (into $2/generated-sources/r) and the resource package $2/resources.ap_ from src/main/res
# and the AARs' res, then points Robolectric at them with com/android/tools/test_config.properties.
set -euo pipefail
root=$1 target=$2
aars=$root/libs/target/aar-res
manifest=$root/src/main/AndroidManifest.xml
args=()
for res in "$aars"/*/res; do args+=(-S "$res"); done
mkdir -p "$target/generated-sources/r" "$target/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M "$manifest" -I /usr/share/android-framework-res/framework-res.apk \
    -S "$root/src/main/res" "${args[@]}" --custom-package com.veldeVan.liRen \
    --extra-packages "$(paste -sd: "$aars/packages")" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_resource_apk=$target/resources.ap_
android_custom_package=com.veldeVan.liRen
PROPS
