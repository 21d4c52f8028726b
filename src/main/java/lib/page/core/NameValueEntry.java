/*
 * Holds a name and value pair and writes it as a JSON object with keys "name" and "value", taking
 * the name from the superclass.
 */
package lib.page.core;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

public class NameValueEntry extends NamedEntry {

    public String value;

    public NameValueEntry(String name, String value) {
        super(name);
        this.value = value;
    }

    @NonNull
    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();

        json.put("name", super.getName());
        // With org.json, putting a null value removes the key, so a null value gives an object
        // with no "value" field.
        json.put("value", value);

        return json;
    }
}
