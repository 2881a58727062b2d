#!/usr/bin/env bash
# Unpacks each AAR in $1: its classes (classes.jar and libs/*.jar) into $2/classes,
# its res into $2/aar-res/<name>/res, and its manifest package into $2/aar-res/packages.
set -euo pipefail
aars=$1 out=$2
mkdir -p "$out/classes" "$out/aar-res"
: > "$out/aar-res/packages"
for aar in "$aars"/*.aar; do
    name=$(basename "$aar" .aar)
    tmp="$out/aar-tmp/$name"
    rm -rf "$tmp" && mkdir -p "$tmp"
    (cd "$tmp" && jar xf "$aar")
    for jar in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
        [ -f "$jar" ] && (cd "$out/classes" && jar xf "$jar")
    done
    if [ -d "$tmp/res" ] && [ -n "$(ls -A "$tmp/res")" ]; then
        rm -rf "$out/aar-res/$name" && mkdir -p "$out/aar-res/$name"
        mv "$tmp/res" "$out/aar-res/$name/res"
        sed -n 's/.*package="\([^"]*\)".*/\1/p' "$tmp/AndroidManifest.xml" | head -n 1 >> "$out/aar-res/packages"
    fi
done
rm -rf "$out/classes/META-INF" "$out/aar-tmp"
