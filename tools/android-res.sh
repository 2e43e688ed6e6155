#!/usr/bin/env bash
# Unpacks the AARs that Maven copied ($1) and builds the app's resources with Debian's aapt into
# the build directory ($2): the resource table resources.ap_, R.txt, the app's R class, and for
# each library package an R class with its own fields at the merged ids (their bytecode reads
# their own R; a field that the merged table lacks reads 0). The classes of each AAR and jar go
# to classes/, the support library first, so that AndroidX wins the duplicates; the support
# library's resources are left out, AndroidX holds the same ones.
set -e
aars=$1; out=$2
mkdir -p "$out/aar" "$out/classes" "$out/generated-sources/r" "$out/generated-sources/rlib"
res=(-S src/main/res)
for f in $(ls "$aars"/* | grep -v /androidx) $(ls "$aars"/androidx*); do
    d="$out/aar/$(basename "$f")"
    case $f in
        *.jar) unzip -qo "$f" -d "$out/classes" ;;
        *.aar) unzip -qo "$f" -d "$d"
               for j in "$d"/classes.jar "$d"/libs/*.jar; do
                   [ -f "$j" ] && unzip -qo "$j" -d "$out/classes"
               done
               case $f in */com.android.support.*) ;; *) [ -d "$d/res" ] && res+=(-S "$d/res") ;; esac ;;
    esac
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$out/generated-sources/r" -F "$out/resources.ap_" --output-text-symbols "$out" "${res[@]}"
for d in "$out"/aar/*.aar; do
    [ -s "$d/R.txt" ] || continue
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    mkdir -p "$out/generated-sources/rlib/${package//.//}"
    sort -s -k2,2 "$d/R.txt" | awk -v package="$package" '
        NR == FNR { v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); merged[$2 " " $3] = v; next }
        FNR == 1 { print "package " package ";\npublic final class R {" }
        $2 != type { if (type) print "    }"; type = $2; print "    public static final class " type " {" }
        { v = ($2 " " $3) in merged ? merged[$2 " " $3] : $1 == "int[]" ? "{ }" : "0"
          if ($1 == "int[]") v = "new int[] " v
          print "        public static " $1 " " $3 " = " v ";" }
        END { print "    }\n}" }' "$out/R.txt" - > "$out/generated-sources/rlib/${package//.//}/R.java"
done
