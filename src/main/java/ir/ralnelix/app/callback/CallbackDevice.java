/*
 * Mutable holder for a status and a message, both starting empty.
 */
package ir.ralnelix.app.callback;

public class CallbackDevice {
    public String status = "";
    public String message = "";
    public CallbackDevice() {

    }
}
