// Stand-in for per.goweii.rxhttp's ExceptionHandle (goweii's RxHttp library, not served): carries the error a request ended with.
package per.goweii.rxhttp.request.exception;

public class ExceptionHandle {

    private final Throwable exception;

    public ExceptionHandle(Throwable exception) {
        this.exception = exception;
    }

    public Throwable getException() {
        return exception;
    }
}
