/*
 * Finishes an order request from the offers sheet. On success or failure the progress dialog is
 * dismissed first, then a toast shows the server's message or a fixed failure text.
 */
package callbacks;

import android.app.ProgressDialog;
import android.widget.Toast;

import app.ui.OffersBottomSheet;

import errors.RequestError;

import org.json.JSONException;
import org.json.JSONObject;

import requests.ResponseCallback;

/** Kind 29 shows the order server's answer to the offers sheet's Continue (its "msg", or the text as sent). */
public final class RequestCallback implements ResponseCallback {
    public final int kind;
    public final OffersBottomSheet sheet;
    public final ProgressDialog dialog;

    public RequestCallback(int kind, OffersBottomSheet sheet, ProgressDialog dialog) {
        this.kind = kind;
        this.sheet = sheet;
        this.dialog = dialog;
    }

    @Override
    public final void onResponse(String response) {
        dialog.dismiss();
        String answer = response;
        try {
            // A JSON body yields its "msg" value, or the whole body when that key is absent; a
            // body that is not JSON throws here and answer keeps the raw text.
            answer = new JSONObject(response).optString("msg", response);
        } catch (JSONException ignored) { }
        // requireContext throws if the sheet is no longer attached when the answer arrives.
        Toast.makeText(sheet.requireContext(), answer, Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onError(RequestError error) {
        dialog.dismiss();
        Toast.makeText(sheet.requireContext(), "Network Request Failed", Toast.LENGTH_SHORT).show();
    }
}
