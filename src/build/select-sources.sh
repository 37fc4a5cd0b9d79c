#!/usr/bin/env bash
# Copies the app's sources (src/main/java) and the stand-ins (stubs/java) into target/src-main, which
# Kotlin and javac compile, leaving out each file that src/build/excluded-sources.txt names: the files
# that do not compile yet. Lines are paths below src/main/java or stubs/java; '#' starts a comment.
# usage: select-sources.sh <basedir>
set -euo pipefail
BASE=$1; OUT=$BASE/target/src-main
rm -rf "$OUT"; mkdir -p "$OUT"
EX=$(mktemp); sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' "$BASE/src/build/excluded-sources.txt" > "$EX"
for d in "$BASE/src/main/java" "$BASE/stubs/java"; do
  [ -d "$d" ] || continue
  (cd "$d" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's#^\./##' | grep -vxFf "$EX" || true) |
    while read -r f; do mkdir -p "$OUT/$(dirname "$f")"; cp "$d/$f" "$OUT/$f"; done
done
echo "select-sources: $(find "$OUT" -type f | wc -l) files, $(wc -l < "$EX") left out"
rm -f "$EX"
