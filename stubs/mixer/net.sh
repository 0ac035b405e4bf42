#!/bin/bash
# stand-in network for the mixer stand-in (stubs/mixer/Mixer.java): the app binds 0.0.0.0:5188 itself,
# so the stand-in runs in its own network namespace, reached over a veth pair.
#   net.sh up    create namespace + veth (idempotent), start the stand-in, print its address
#   net.sh down  stop the stand-in and remove it all
# runs as root. log: $MIXER_LOG (default /tmp/drameto-mixer.log)
NS=drameto-mixer
HOST_IF=veth-dm0
NS_IF=veth-dm1
HOST_ADDR=10.77.0.1
MIXER_ADDR=10.77.0.2
LOG=${MIXER_LOG:-/tmp/drameto-mixer.log}
DIR=$(cd "$(dirname "$0")" && pwd)

stop_mixer() {
    [ -e /run/netns/$NS ] || return 0
    for pid in $(ip netns pids $NS); do kill $pid; done
    for i in $(seq 1 20); do [ -z "$(ip netns pids $NS)" ] && break; sleep 0.25; done
}

case "$1" in
up)
    set -e
    # safety net: the app's default mixer address is never reached
    ip route replace blackhole 192.168.8.1/32
    [ -e /run/netns/$NS ] || ip netns add $NS
    if ! ip link show $HOST_IF >/dev/null 2>&1; then
        ip link add $HOST_IF type veth peer name $NS_IF
        ip link set $NS_IF netns $NS
    fi
    ip addr replace $HOST_ADDR/24 dev $HOST_IF
    ip link set $HOST_IF up
    ip netns exec $NS ip addr replace $MIXER_ADDR/24 dev $NS_IF
    ip netns exec $NS ip link set $NS_IF up
    ip netns exec $NS ip link set lo up
    stop_mixer
    : > "$LOG"
    nohup ip netns exec $NS java "$DIR/Mixer.java" >> "$LOG" 2>&1 &
    for i in $(seq 1 60); do
        ip netns exec $NS ss -uln | grep -q ":5188 " && break
        sleep 0.5
    done
    ip netns exec $NS ss -uln | grep -q ":5188 " || { echo "mixer stand-in did not start" >&2; cat "$LOG" >&2; exit 1; }
    echo $MIXER_ADDR
    ;;
down)
    stop_mixer
    ip link del $HOST_IF 2>/dev/null
    [ -e /run/netns/$NS ] && ip netns del $NS
    ip route del blackhole 192.168.8.1/32 2>/dev/null
    exit 0
    ;;
*)
    echo "usage: $0 up|down" >&2
    exit 2
    ;;
esac
