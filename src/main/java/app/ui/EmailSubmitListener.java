/*
 * Handles the two buttons of the offers sheet. Mode 0 leaves the email step: it hides the selected
 * plan layout, shows the web view, and resets the email field and the continue button. Other modes
 * validate the typed address. If it passes, they send an order request built from the OrderLink in
 * MainActivity.responseJson and hand the result to RequestCallback along with the fragment and a
 * progress dialog.
 */
package app.ui;

import android.app.ProgressDialog;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.Toast;

import callbacks.RequestCallback;

import com.vellaria.tv.MainActivity;
import com.vellaria.tv.dashboard;

import http.HttpRequestFactory;

import org.json.JSONException;

public final class EmailSubmitListener implements View.OnClickListener {
    public final int mode;
    public final OffersBottomSheet fragment;

    public EmailSubmitListener(OffersBottomSheet fragment,int mode){
        this.mode=mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode){
        case 0:
        fragment.selectedLayout.setVisibility(View.GONE);
        fragment.webView.setVisibility(View.VISIBLE);
        fragment.etEmail.setText("");
        fragment.etEmail.setError(null);
        // The button is disabled and dimmed to 0.5 alpha, the same look SearchTextWatcher mode 2
        // gives an invalid address.
        fragment.btnContinue.setEnabled(false);
        fragment.btnContinue.setAlpha(0.5f);
        break;

        default:
        String email = fragment.etEmail.getText().toString().trim();

        // Applies the same rule as SearchTextWatcher mode 2 again at click time, on the trimmed
        // text.
        if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            fragment.etEmail.setError("Invalid email");
            fragment.btnContinue.setEnabled(false);
            fragment.btnContinue.setAlpha(0.5f);
        } else {
            ProgressDialog dialog = ProgressDialog.show(fragment.requireContext(), "", "Please wait......", true);
            try {
                String basePath = MainActivity.responseJson.getString("OrderLink");

                String builtUrl = basePath + "?email=" + Uri.encode(email) + "&sub_type=" + fragment.planName;

                HttpRequestFactory.create(builtUrl)
                        .build()
                        .submit(new RequestCallback(29, fragment, dialog));

            } catch (JSONException e) {
                // Without OrderLink no request goes out, so the dialog is dismissed here before
                // the error toast.
                dialog.dismiss();
                Toast.makeText(fragment.requireContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            // values are read here but not used
            OffersOrigin helper = fragment.origin;
            if (helper != null) {
                switch (helper.mode) {
                case 13:
                    String code = MainActivity.code;
                    break;
                default:
                    String serverId = dashboard.serverId;
                    break;
                }
            }
        }
        break;
    }}
}
