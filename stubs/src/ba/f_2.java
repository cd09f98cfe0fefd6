// Stand-in for the Firebase task result the merged continuation in app.support.AppHelpers unwraps (SDK not served).
package ba;

public interface f_2 {
    Object a();
}
