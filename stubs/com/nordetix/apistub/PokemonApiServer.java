// Stand-in for the app's HTTP API server, which can't be had here: a small working replacement on
// the JDK's HttpServer, on 127.0.0.1, serving PokemonService's three calls under /StickerWeb/.
// Sightings are kept in memory; creatures.txt beside it gives each creature its number and types.
// Run on its own: mvn -q compile exec:java -Dexec.mainClass=com.nordetix.apistub.PokemonApiServer -Dexec.args=8080
package com.nordetix.apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;

public class PokemonApiServer {
    public static final String PATH = "/StickerWeb/";
    public static final int OK = 10000;
    public static final int REFUSED = 10001;
    private static final double EARTH_RADIUS_KM = 6371.0;

    private final Map<Integer, String[]> creatures = new TreeMap<>();
    private final List<String[]> creatureOrder = new ArrayList<>();
    private final List<Sighting> sightings = new ArrayList<>();
    private final HttpServer server;

    /** Starts on 127.0.0.1 at port, 0 for any free one. */
    public PokemonApiServer(int port) throws IOException {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                PokemonApiServer.class.getResourceAsStream("creatures.txt"), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                if (!line.isEmpty() && !line.startsWith("#")) {
                    String[] creature = line.split(" ");
                    creatures.put(Integer.parseInt(creature[0]), creature);
                    creatureOrder.add(creature);
                }
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(PATH + "getPokemonInfo", exchange -> answer(exchange, this::info));
        server.createContext(PATH + "getNearbyPokemon", exchange -> answer(exchange, this::nearby));
        server.createContext(PATH + "postResult", exchange -> answer(exchange, this::report));
        server.start();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange, Function<JsonObject, JsonObject> call) throws IOException {
        JsonObject reply;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8))) {
            JsonObject request = new JsonParser().parse(reader).getAsJsonObject();
            synchronized (sightings) {
                reply = call.apply(request);
            }
        } catch (RuntimeException e) {
            reply = new JsonObject();
            reply.addProperty("stat", REFUSED);
            reply.addProperty("status", REFUSED);
            reply.addProperty("mess", String.valueOf(e.getMessage()));
        }
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** {"lat","lon","p_id"}: stores a sighting of a known creature stamped now. */
    private JsonObject report(JsonObject request) {
        JsonObject reply = new JsonObject();
        int id = request.get("p_id").getAsInt();
        if (!creatures.containsKey(id) || !request.has("lat") || !request.has("lon")) {
            reply.addProperty("status", REFUSED);
            return reply;
        }
        sightings.add(new Sighting(sightings.size() + 1, request.get("lat").getAsDouble(),
                request.get("lon").getAsDouble(), id, System.currentTimeMillis() / 1000));
        reply.addProperty("status", OK);
        return reply;
    }

    /** {"lat","lon","p_id","limit","distance"}: sightings within distance km, newest first. */
    private JsonObject nearby(JsonObject request) {
        double lat = request.get("lat").getAsDouble();
        double lon = request.get("lon").getAsDouble();
        int id = request.get("p_id").getAsInt();
        int limit = request.get("limit").getAsInt();
        double distance = request.get("distance").getAsDouble();
        JsonArray locations = new JsonArray();
        for (int i = sightings.size() - 1; i >= 0 && locations.size() < limit; i--) {
            Sighting sighting = sightings.get(i);
            if ((id == 0 || sighting.creatureId == id) && kilometres(lat, lon, sighting.lat, sighting.lon) <= distance) {
                String[] creature = creatures.get(sighting.creatureId);
                JsonObject location = new JsonObject();
                location.addProperty("l_id", sighting.id);
                location.addProperty("l_lat", String.valueOf(sighting.lat));
                location.addProperty("l_lon", String.valueOf(sighting.lon));
                location.addProperty("p_id", sighting.creatureId);
                location.addProperty("p_name", creature[1]);
                location.addProperty("p_number", creature[2]);
                location.addProperty("im_created_at", String.valueOf(sighting.createdAt));
                locations.add(location);
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("stat", OK);
        reply.add("pokemonLocation", locations);
        return reply;
    }

    /** {"t_id"}: each type's creatures with their sightings of the last hour; t_id 0 for every type. */
    private JsonObject info(JsonObject request) {
        int typeId = request.get("t_id").getAsInt();
        long hourAgo = System.currentTimeMillis() / 1000 - 3600;
        Map<Integer, JsonArray> types = new TreeMap<>();
        for (String[] creature : creatureOrder) {
            int id = Integer.parseInt(creature[0]);
            JsonObject pokemon = new JsonObject();
            pokemon.addProperty("p_id", id);
            pokemon.addProperty("p_name", creature[1]);
            pokemon.addProperty("p_number", creature[2]);
            int count = 0;
            for (Sighting sighting : sightings) {
                if (sighting.creatureId == id) {
                    if (sighting.createdAt >= hourAgo) {
                        count++;
                    }
                    pokemon.addProperty("im_created_at", String.valueOf(sighting.createdAt));
                }
            }
            pokemon.addProperty("p_count", count);
            for (String type : creature[3].split(",")) {
                int creatureType = Integer.parseInt(type);
                if (typeId == 0 || typeId == creatureType) {
                    types.computeIfAbsent(creatureType, key -> new JsonArray()).add(pokemon);
                }
            }
        }
        JsonArray pokemonTypes = new JsonArray();
        for (Map.Entry<Integer, JsonArray> type : types.entrySet()) {
            JsonObject pokemonType = new JsonObject();
            pokemonType.addProperty("t_id", type.getKey());
            pokemonType.add("pokemons", type.getValue());
            pokemonTypes.add(pokemonType);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("stat", OK);
        reply.add("pokemonType", pokemonTypes);
        return reply;
    }

    /** Great-circle distance in kilometres. */
    static double kilometres(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * EARTH_RADIUS_KM * Math.asin(Math.sqrt(a));
    }

    private static class Sighting {
        final int id;
        final double lat;
        final double lon;
        final int creatureId;
        final long createdAt;

        Sighting(int id, double lat, double lon, int creatureId, long createdAt) {
            this.id = id;
            this.lat = lat;
            this.lon = lon;
            this.creatureId = creatureId;
            this.createdAt = createdAt;
        }
    }

    public static void main(String[] args) throws IOException {
        PokemonApiServer server = new PokemonApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API stand-in at " + server.getBaseUrl());
    }
}
