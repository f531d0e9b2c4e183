package app.game2;

import app.core.Helpers;

/**
 * Asks the server for a missing resource by id, through the outbound writer.
 */
public class Requester {

    public void request(short id) {
        RecordWriter writer = Helpers.getRecordWriter();
        if (writer != null) writer.sendRequest(id);
    }
}
