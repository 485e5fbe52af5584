// Stands in for the TSC label-printer SDK's TSCActivity (Bluetooth printer): no device, it records the TSPL commands sent while the port is open.
package com.example.tscdll;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public class TSCActivity {

    /** The commands sent to the printer, in order. Raw bytes are read as GBK (which covers GB2312). */
    public final List<String> commands = new ArrayList<>();
    private String mPort;

    /** openport */
    public void a(String macAddress) {
        mPort = macAddress;
    }

    /** sendcommand(byte[]) */
    public void a(byte[] command) {
        send(new String(command, Charset.forName("GBK")));
    }

    /** sendcommand(String) */
    public void b(String command) {
        send(command);
    }

    /** setup(width mm, height mm, speed, density, sensor 0 gap / 1 black mark, gap mm, offset mm) */
    public void a(int width, int height, int speed, int density, int sensor, int sensorDistance, int sensorOffset) {
        send("SIZE " + width + " mm, " + height + " mm\n");
        send("SPEED " + speed + "\n");
        send("DENSITY " + density + "\n");
        send((sensor == 0 ? "GAP " : "BLINE ") + sensorDistance + " mm, " + sensorOffset + " mm\n");
    }

    /** clearbuffer */
    public void b() {
        send("CLS\n");
    }

    /** barcode */
    public void a(int x, int y, String type, int height, int humanReadable, int rotation, int narrow, int wide, String content) {
        send("BARCODE " + x + "," + y + ",\"" + type + "\"," + height + "," + humanReadable + "," + rotation + ","
                + narrow + "," + wide + ",\"" + content + "\"\n");
    }

    /** printlabel */
    public void a(int quantity, int copies) {
        send("PRINT " + quantity + "," + copies + "\n");
    }

    /** Closes the port. */
    public void finish() {
        mPort = null;
    }

    private void send(String command) {
        if (mPort == null) {
            throw new IllegalStateException("printer port not open");
        }
        commands.add(command);
    }
}
