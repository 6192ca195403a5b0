#!/usr/bin/env bash
# Builds the app, then starts the API stand-in and the app under Robolectric (see README, Start).
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q -Pstart test-compile < /dev/null
app=app/target
exec java -Drobolectric.usePreinstrumentedJars=false -XX:TieredStopAtLevel=1 --add-opens java.base/java.io=ALL-UNNAMED \
    -cp "$app/test-classes:$app/classes:$(cat $app/start.classpath)" com.zalteno.Start
