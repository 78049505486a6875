#!/usr/bin/env bash
# Maven puts no AAR on a class path: this unpacks the classes of each AAR that the build lists
# (test-only ones into test-classes) and links the app's resources with those of the AARs in one
# aapt run, which writes R.java for the app and each library and the resource apk Robolectric reads.
set -euo pipefail
target=$1 gen=$2
aars=$target/aars
rm -rf "$aars" "$gen"
mkdir -p "$aars" "$gen" "$target/classes" "$target/test-classes"
res=() packages=() n=0

unpack() { # the AAR, the folder its classes go to
	n=$((n + 1))
	local dir=$aars/$n-$(basename "$1" .aar) jar
	unzip -q -o "$1" -d "$dir"
	for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
		[ -f "$jar" ] && unzip -q -o "$jar" -d "$2"
	done
	if [ -d "$dir/res" ]; then
		res+=(-S "$dir/res")
		packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)")
	fi
}

compile=$(cat "$target/aars.txt")
for aar in ${compile//:/ }; do unpack "$aar" "$target/classes"; done
for aar in $(tr ':' ' ' < "$target/aars-test.txt"); do
	case ":$compile:" in *":$aar:"*) ;; *) unpack "$aar" "$target/test-classes" ;; esac
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
	-A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
	--extra-packages "$extra" -J "$gen" -F "$target/resources.ap_"
