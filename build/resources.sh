#!/bin/sh
# Unpacks the AARs that Maven copied to target/aar, puts their classes on the class paths and
# compiles the app's and the libraries' resources with aapt into R.java and target/app.ap_.
# Called by Maven in generate-sources; $1 is the framework-res.apk that aapt links against.
set -e
framework=$1
out=target
extra=""
packages=""
for kind in main test; do
	[ -d "$out/aar/$kind" ] || continue
	if [ "$kind" = main ]; then classes="$out/classes"; else classes="$out/test-classes"; fi
	mkdir -p "$classes"
	for aar in "$out/aar/$kind"/*.aar; do
		[ -f "$aar" ] || continue
		dir="$out/aar/$kind/$(basename "$aar" .aar)"
		rm -rf "$dir"
		unzip -q -o "$aar" -d "$dir"
		for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
			[ -f "$jar" ] && unzip -q -o "$jar" -d "$classes" -x 'META-INF/*'
		done
		[ "$kind" = main ] || continue
		if [ -d "$dir/res" ]; then
			for values in "$dir"/res/values*/*.xml; do
				[ -f "$values" ] && sed -i 's/<id name=/<item type="id" name=/g' "$values"
			done
			extra="$extra -S $dir/res"
		fi
		if [ -s "$dir/R.txt" ]; then
			package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
			packages="${packages:+$packages:}$package"
		fi
	done
done
mkdir -p "$out/generated-sources/r"
# shellcheck disable=SC2086
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $extra \
	-A src/main/assets -I "$framework" ${packages:+--extra-packages $packages} \
	-J "$out/generated-sources/r" -F "$out/app.ap_"
