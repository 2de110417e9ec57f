// Stand-in for per.goweii.rxhttp's BaseBean (goweii's RxHttp library, not served): the base of the program's response models.
package per.goweii.rxhttp.request.base;

import com.google.gson.Gson;

public class BaseBean {

    /**
     * This bean written out as JSON with Gson.
     */
    public String toJson() {
        return new Gson().toJson(this);
    }
}
