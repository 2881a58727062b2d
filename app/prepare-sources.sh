#!/usr/bin/env bash
# Copies the sources that are in the build into $2/src: src/main/java and stubs/src,
# less the files named in out-of-build.txt (paths under src/main/java, one a line).
set -euo pipefail
root=$1 out=$2/src
rm -rf "$out" && mkdir -p "$out"
cp -r "$root/src/main/java/." "$out/"
[ -d "$root/stubs/src" ] && cp -r "$root/stubs/src/." "$out/"
grep -v '^#' "$(dirname "$0")/out-of-build.txt" | while read -r f; do
    [ -n "$f" ] && rm "$out/$f"
done
