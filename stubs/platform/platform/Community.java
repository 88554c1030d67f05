// Part of the stand-in for the app's servers: notices, complaints and repairs, votes, events, house certification and members.
package platform;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import platform.PlatformServer.Refused;
import platform.PlatformServer.Req;

import static platform.PlatformServer.ok;

public class Community {

    /**
     * The property company's server (the houses' wycompanyUrl). Named in full: UrlStore.wy fixes
     * its addresses from the selected house when it first loads.
     */
    static final String WY = "http://wy.platform.example/";

    private final PlatformServer server;

    private Community(PlatformServer server) {
        this.server = server;
    }

    static void register(PlatformServer server) {
        Community c = new Community(server);
        server.route(WY + "yjk/findAllgg.dd", c::notices);
    }

    /** The notices of one building, newest first. */
    private Object notices(Req req) throws Refused {
        JsonArray out = new JsonArray();
        for (JsonElement e : server.filter("community_notices", "buildId", req.need("buildId"))) {
            out.add(e);
        }
        return ok(out);
    }
}
