/*
 * Stand-in for the player device: the networked media player that program A (com.oppo.remotecontrol.*)
 * finds and remote-controls. It speaks the player's side of UDP discovery, the IP-direct poke, the player
 * HTTP API and the pushes to the phone, on loopback only, for one or more players.
 *
 * Run:  java stubs/player/PlayerStandIn.java [options] PLAYER...
 *   PLAYER          MODEL_NAME@IP[:BBKVER], e.g. BDP-103_Living@127.0.0.1:BDP10X-75 "BDP-93_Den Room@127.0.0.2"
 *                   MODEL is the text before the first '_' (the app keeps only BDP-93/95/103/105/103D/105D),
 *                   NAME the rest up to the last '@' (quote it if it has spaces), IP an IPv4 address of its own,
 *                   BBKVER the firmware version (default BDP10X-75).
 *   --discovery-port N   UDP discovery port on 127.0.0.1 (default 17624)
 *   --http-port N        player API port on each player's IP (default 436)
 *   --phone-port N       port of the signed-in phone's push server (default 4360)
 *   --heartbeat-ms N     NOTIFY_PLAYER_ALIVE period (default 5000)
 *
 * Behaviour: "NOTIFY OREMOTE LOGIN" on the discovery port gets, per powered-on player,
 * "<MODEL>_<NAME> REPORT ADDRESS TO OREMOTE: <IP>:<http-port>\0" back to the sender. A datagram on IP:19999
 * (the IP-direct poke) gets the same report back. HTTP on IP:<http-port>: /signin, /signout, /sendremotekey,
 * /getmainfirmwareversion (query = URL-encoded JSON, as the app sends it); anything else is 404. The phone
 * that signed in last (its client IP) gets pushes GET http://<phone>:<phone-port>/sendPushMsg?<raw JSON>:
 * NOTIFY_PLAYER_ALIVE every heartbeat, CONNECTION_CHANGED when another phone signs in, and PLAYER_PRE_POWER_OFF
 * after a POW key, after which that player answers nothing more (power off). Runs until killed.
 *
 * Printed lines (stdout, one per event, flushed); <ip> is the player's IP, "..." texts have \0 \r \n escaped:
 *   PLAYER <ip>:<http-port> bbkver=<v> <MODEL>_<NAME>                 once per player at start
 *   READY discovery=127.0.0.1:<port> phone-port=<n> heartbeat-ms=<n>  when everything listens
 *   UDP <from-ip>:<port> "<text>"[ ignored]                            every discovery datagram
 *   REPORT <ip> <to-ip>:<port> "<reply text>"                          each discovery/poke reply
 *   POKE <ip> <from-ip>:<port> "<text>"[ ignored (power off)]          every datagram on <ip>:19999
 *   HTTP <ip> <client-ip> <METHOD> <path>[?<decoded query>] -> <status>[ <body>]   (or "-> dropped (power off)")
 *   PHONE <ip> <client-ip> appIconType=<n>   /  PHONE <ip> -          signed-in phone set / removed
 *   KEY <ip> <KEY> power=<on|off> volume=<0-100> mute=<on|off> playback=<STOP|PLAY|PAUSE|FWD|REV> track=<n>
 *   POWER <ip> off
 *   PUSH <ip> <phone-ip>:<port> <json> -> <status line | FAILED reason>
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.UTF_8;

public class PlayerStandIn {
    static final String FLAG = "REPORT ADDRESS TO OREMOTE:";
    static final int POKE_PORT = 19999;
    static int discoveryPort = 17624, httpPort = 436, phonePort = 4360;
    static long heartbeatMs = 5000;
    static final List<Player> players = new ArrayList<>();
    /** One thread for every push, so pushes leave in the order they were made. */
    static final ScheduledExecutorService pusher = Executors.newSingleThreadScheduledExecutor();

    static class Player {
        final String label, ip, bbkver; // label = MODEL_NAME
        HttpServer http;
        boolean on = true, mute;
        String phone; // client IP of the signed-in phone, or null
        String playback = "STOP";
        int volume = 50, track = 1;

        Player(String label, String ip, String bbkver) {
            this.label = label; this.ip = ip; this.bbkver = bbkver;
        }

        byte[] report() {
            return (label + " " + FLAG + " " + ip + ":" + httpPort + "\0").getBytes(UTF_8);
        }

        String state() {
            return "power=" + (on ? "on" : "off") + " volume=" + volume + " mute=" + (mute ? "on" : "off")
                    + " playback=" + playback + " track=" + track;
        }

        void start() throws IOException {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getByName(ip), httpPort), 16);
            http.createContext("/", this::handle);
            http.start();
            DatagramSocket poke = new DatagramSocket(new InetSocketAddress(InetAddress.getByName(ip), POKE_PORT));
            new Thread(() -> pokeLoop(poke), "poke-" + ip).start();
        }

        void pokeLoop(DatagramSocket s) {
            byte[] buf = new byte[1024];
            while (true) {
                try {
                    DatagramPacket pk = new DatagramPacket(buf, buf.length);
                    s.receive(pk);
                    String text = new String(pk.getData(), 0, pk.getLength(), UTF_8);
                    boolean live;
                    synchronized (this) { live = on; }
                    log("POKE " + ip + " " + addr(pk) + " \"" + esc(text) + "\"" + (live ? "" : " ignored (power off)"));
                    if (live) reply(s, pk);
                } catch (IOException e) {
                    log("POKE " + ip + " error " + e);
                }
            }
        }

        void reply(DatagramSocket s, DatagramPacket to) throws IOException {
            byte[] r = report();
            s.send(new DatagramPacket(r, r.length, to.getSocketAddress()));
            log("REPORT " + ip + " " + addr(to) + " \"" + esc(new String(r, UTF_8)) + "\"");
        }

        synchronized void handle(HttpExchange ex) throws IOException {
            String client = ex.getRemoteAddress().getAddress().getHostAddress();
            String path = ex.getRequestURI().getPath();
            String raw = ex.getRequestURI().getRawQuery();
            String query = raw == null ? "" : decode(raw);
            String req = "HTTP " + ip + " " + client + " " + ex.getRequestMethod() + " " + esc(path + (raw == null ? "" : "?" + query));
            if (!on) {
                log(req + " -> dropped (power off)");
                ex.close();
                return;
            }
            String body = switch (path) {
                case "/signin" -> "{\"success\":\"true\",\"player_name\":" + q(label) + "}";
                case "/signout", "/sendremotekey" -> "{\"success\":\"true\"}";
                case "/getmainfirmwareversion" -> "{\"bbkver\":" + q(bbkver) + "}";
                default -> null;
            };
            log(req + " -> " + (body == null ? "404" : "200 " + body));
            switch (path) {
                case "/signin" -> signIn(client, field(query, "appIconType"));
                case "/signout" -> signOut(client);
                case "/sendremotekey" -> key(field(query, "key"));
                default -> { }
            }
            if (body == null) {
                ex.sendResponseHeaders(404, -1);
            } else {
                byte[] b = body.getBytes(UTF_8);
                ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                ex.sendResponseHeaders(200, b.length);
                ex.getResponseBody().write(b);
            }
            ex.close();
        }

        void signIn(String client, String appIconType) {
            String old = phone;
            phone = client;
            log("PHONE " + ip + " " + client + " appIconType=" + appIconType);
            if (old != null && !old.equals(client)) push(old, "CONNECTION_CHANGED", client);
        }

        void signOut(String client) {
            if (client.equals(phone)) {
                phone = null;
                log("PHONE " + ip + " -");
            }
        }

        void key(String k) {
            switch (k == null ? "" : k) {
                case "POW" -> on = false;
                case "VUP" -> volume = Math.min(100, volume + 1);
                case "VDN" -> volume = Math.max(0, volume - 1);
                case "MUT" -> mute = !mute;
                case "PLA" -> playback = "PLAY";
                case "PAU" -> playback = "PAUSE";
                case "STP" -> playback = "STOP";
                case "FWD" -> playback = "FWD";
                case "REV" -> playback = "REV";
                case "NXT" -> track++;
                case "PRE" -> track = Math.max(1, track - 1);
                default -> { }
            }
            log("KEY " + ip + " " + k + " " + state());
            if (!on) {
                log("POWER " + ip + " off");
                if (phone != null) push(phone, "PLAYER_PRE_POWER_OFF", phone);
                pusher.execute(() -> http.stop(1));
            }
        }

        void push(String to, String type, String target) {
            pusher.execute(() -> pushNow(to, type, target));
        }

        /** The JSON goes raw (braces, quotes) into the request line: the phone's handler takes uri.substring(13). */
        void pushNow(String to, String type, String target) {
            String json = "{\"msg_type\":" + q(type) + ",\"target_addr\":" + q(target) + ",\"source_addr\":" + q(ip)
                    + ",\"quick_start\":false}";
            String result;
            try (Socket s = new Socket()) {
                s.bind(new InetSocketAddress(InetAddress.getByName(ip), 0));
                s.connect(new InetSocketAddress(InetAddress.getByName(to), phonePort), 2000);
                s.setSoTimeout(3000);
                OutputStream o = s.getOutputStream();
                o.write(("GET /sendPushMsg?" + json + " HTTP/1.1\r\nHost: " + to + ":" + phonePort
                        + "\r\nConnection: close\r\n\r\n").getBytes(UTF_8));
                o.flush();
                String line = new BufferedReader(new InputStreamReader(s.getInputStream(), UTF_8)).readLine();
                result = line == null ? "FAILED no reply" : line;
            } catch (IOException e) {
                result = "FAILED " + e.getMessage();
            }
            log("PUSH " + ip + " " + to + ":" + phonePort + " " + json + " -> " + result);
        }
    }

    public static void main(String[] args) {
        try {
            for (int i = 0; i < args.length; i++) {
                switch (args[i]) {
                    case "--discovery-port" -> discoveryPort = Integer.parseInt(args[++i]);
                    case "--http-port" -> httpPort = Integer.parseInt(args[++i]);
                    case "--phone-port" -> phonePort = Integer.parseInt(args[++i]);
                    case "--heartbeat-ms" -> heartbeatMs = Long.parseLong(args[++i]);
                    default -> players.add(parsePlayer(args[i]));
                }
            }
        } catch (RuntimeException e) {
            usage(e.getMessage());
        }
        if (players.isEmpty()) usage("no player given");
        DatagramSocket discovery;
        try {
            for (Player p : players) {
                p.start();
                log("PLAYER " + p.ip + ":" + httpPort + " bbkver=" + p.bbkver + " " + p.label);
            }
            discovery = new DatagramSocket(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), discoveryPort));
        } catch (IOException e) {
            System.err.println("PlayerStandIn: cannot listen: " + e);
            System.exit(1);
            return;
        }
        pusher.scheduleAtFixedRate(() -> {
            for (Player p : players) {
                String phone;
                synchronized (p) { phone = p.on ? p.phone : null; }
                if (phone != null) p.pushNow(phone, "NOTIFY_PLAYER_ALIVE", phone);
            }
        }, heartbeatMs, heartbeatMs, TimeUnit.MILLISECONDS);
        log("READY discovery=127.0.0.1:" + discoveryPort + " phone-port=" + phonePort + " heartbeat-ms=" + heartbeatMs);
        byte[] buf = new byte[1024];
        while (true) {
            try {
                DatagramPacket pk = new DatagramPacket(buf, buf.length);
                discovery.receive(pk);
                String text = new String(pk.getData(), 0, pk.getLength(), UTF_8);
                boolean login = text.replace("\0", "").trim().equals("NOTIFY OREMOTE LOGIN");
                log("UDP " + addr(pk) + " \"" + esc(text) + "\"" + (login ? "" : " ignored"));
                if (!login) continue;
                for (Player p : players) {
                    boolean live;
                    synchronized (p) { live = p.on; }
                    if (live) p.reply(discovery, pk);
                }
            } catch (IOException e) {
                log("UDP error " + e);
            }
        }
    }

    static Player parsePlayer(String arg) {
        if (arg.startsWith("--")) throw new IllegalArgumentException("unknown option " + arg);
        int at = arg.lastIndexOf('@');
        String label = at < 0 ? "" : arg.substring(0, at), rest = arg.substring(at + 1);
        int us = label.indexOf('_'), colon = rest.indexOf(':');
        String ip = colon < 0 ? rest : rest.substring(0, colon);
        if (us < 1 || us == label.length() - 1 || !ip.matches("\\d{1,3}(\\.\\d{1,3}){3}"))
            throw new IllegalArgumentException("bad player " + arg);
        for (Player p : players)
            if (p.ip.equals(ip)) throw new IllegalArgumentException("two players on " + ip);
        return new Player(label, ip, colon < 0 ? "BDP10X-75" : rest.substring(colon + 1));
    }

    static void usage(String why) {
        System.err.println("PlayerStandIn: " + why + "\nusage: java stubs/player/PlayerStandIn.java [--discovery-port N]"
                + " [--http-port N] [--phone-port N] [--heartbeat-ms N] MODEL_NAME@IP[:BBKVER]...\n"
                + "  e.g. BDP-103_Living@127.0.0.1:BDP10X-75 \"BDP-93_Den Room@127.0.0.2\"");
        System.exit(2);
    }

    /** Value of "name":value or "name":"value" in a flat JSON text, or null. */
    static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*(\"([^\"]*)\"|[^,}\\s]+)").matcher(json);
        return !m.find() ? null : m.group(2) != null ? m.group(2) : m.group(1);
    }

    static String decode(String raw) {
        try {
            return URLDecoder.decode(raw, UTF_8);
        } catch (IllegalArgumentException e) {
            return raw;
        }
    }

    static String q(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static String esc(String s) {
        return s.replace("\0", "\\0").replace("\r", "\\r").replace("\n", "\\n");
    }

    static String addr(DatagramPacket pk) {
        return pk.getAddress().getHostAddress() + ":" + pk.getPort();
    }

    static synchronized void log(String line) {
        System.out.println(line);
        System.out.flush();
    }
}
