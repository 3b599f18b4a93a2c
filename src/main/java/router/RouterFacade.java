package router;

import app.net.request.RequestParams;
import app.route.Router;

/**
 * Short static entry points for opening a route and for building a request.
 */
public class RouterFacade {

    public static Router.PostcardBuilder build(String path) {
        return Router.getInstance().newPostcard(path);
    }

    public static RequestParams newRequest(String path) {
        return new RequestParams().setPath(path);
    }
}
