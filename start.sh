#!/bin/sh
# Starts the app under Robolectric with the backend stand-in (see README). Each argument is one
# user step, or a -Dname=value JVM setting. Where native graphics loads (x86_64) each screen is
# also written to target/screens/.
opts=""
[ "$(uname -m)" = x86_64 ] && opts="-Drobolectric.graphicsMode=NATIVE"
steps=""
for step in "$@"; do
  case "$step" in
    -D*) opts="$opts $step" ;;
    *) steps="$steps$step;" ;;
  esac
done
exec mvn -B -q test -Dtest=AppStart $opts "-Dactions=$steps"
