package app.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vellaria.tv.MainActivity;
import com.vellaria.tv.R;

import org.json.JSONException;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * The plan fields are set by handleBuyUrl and are never null afterwards, since absent query
 * parameters become empty strings.
 */
public class OffersBottomSheet extends BottomSheetDialogFragment {
    public WebView webView;
    public LinearLayout selectedLayout;
    public TextView tvSelectedName;
    public TextView tvSelectedPrice;
    public TextView tvSelectedType;
    public TextView tvBackToPlans;
    public EditText etEmail;
    public Button btnContinue;
    public String planName  = "";
    public String planTitle = "";
    /**
     * Holds the link's price query parameter; this is the value the price label shows.
     */
    public String ProductId = "";
    public String ProductType = "";
    public OffersOrigin origin;

    /** Shows the selected-plan form for app://buy links; returns whether the link was handled. */
    public static boolean handleBuyUrl(OffersBottomSheet offersBottomSheet, String str) {
        if (str.startsWith("app://buy")) {
            Uri uri = Uri.parse(str);
            offersBottomSheet.planName = uri.getQueryParameter("name");
            if (offersBottomSheet.planName == null) {
                offersBottomSheet.planName = "";
            }
            offersBottomSheet.planTitle = uri.getQueryParameter("title");
            if (offersBottomSheet.planTitle == null) {
                offersBottomSheet.planTitle = "";
            }
            offersBottomSheet.ProductId = uri.getQueryParameter("price");
            if (offersBottomSheet.ProductId == null) {
                offersBottomSheet.ProductId = "";
            }
            String queryParameter = uri.getQueryParameter("old_price");
            offersBottomSheet.ProductType = uri.getQueryParameter("type");
            if (offersBottomSheet.ProductType == null) {
                offersBottomSheet.ProductType = "";
            }
            offersBottomSheet.webView.setVisibility(View.GONE);
            offersBottomSheet.selectedLayout.setVisibility(View.VISIBLE);
            offersBottomSheet.tvSelectedName.setText(offersBottomSheet.planTitle);
            // The price text gets a euro sign prefix, e.g. price=9.99 shows "€9.99"; a missing
            // price shows just "€".
            offersBottomSheet.tvSelectedPrice.setText("€" + offersBottomSheet.ProductId);

            // The match ignores case, so type=PROMO also shows the promotional label; a missing or
            // other type shows the standard one.
            if ("promo".equalsIgnoreCase(offersBottomSheet.ProductType)) {
                offersBottomSheet.tvSelectedType.setText("Promotional Offer");
            } else {
                offersBottomSheet.tvSelectedType.setText("Standard Plan");
            }
            // Every plan pick clears the email and sets Continue to disabled at half opacity, the
            // same as on first display.
            offersBottomSheet.etEmail.setText("");
            offersBottomSheet.etEmail.requestFocus();
            offersBottomSheet.btnContinue.setEnabled(false);
            offersBottomSheet.btnContinue.setAlpha(0.5f);
            return true;
        }
        return false;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // The show listener needs this fragment for its context so it can size the sheet to the
        // screen.
        dialog.setOnShowListener(new BottomSheetShowListener(this));
        return dialog;
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.bottom_sheet_offers, container, false);
    }

    @Override
    public final void viewCreated(View view) {
        this.webView = view.findViewById(R.id.webViewOffers);
        this.selectedLayout = view.findViewById(R.id.layoutSelectedPlan);
        TextView tvSelectedTitle = view.findViewById(R.id.tvSelectedTitle);
        this.tvSelectedName = view.findViewById(R.id.tvSelectedName);
        this.tvSelectedPrice = view.findViewById(R.id.tvSelectedPrice);
        this.tvSelectedType = view.findViewById(R.id.tvSelectedType);
        this.tvBackToPlans = view.findViewById(R.id.tvBackToPlans);
        this.etEmail = view.findViewById(R.id.etEmail);
        this.btnContinue = view.findViewById(R.id.btnContinue);
        this.btnContinue.setEnabled(false);
        this.btnContinue.setAlpha(0.5f);
        this.webView.setBackgroundColor(Color.parseColor("#242424"));
        // 2 is View.LAYER_TYPE_HARDWARE.
        this.webView.setLayerType(2, null);
        this.tvBackToPlans.setOnClickListener(new EmailSubmitListener(this, 0));
        // Stops the keyboard from opening a full-screen edit view, e.g. in landscape, so the sheet
        // stays visible while typing.
        this.etEmail.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        this.etEmail.addTextChangedListener(new SearchTextWatcher(2, this));
        WebSettings bb = this.webView.getSettings();
        bb.setJavaScriptEnabled(true);
        bb.setDomStorageEnabled(true);
        bb.setDatabaseEnabled(true);
        bb.setLoadWithOverviewMode(true);
        bb.setUseWideViewPort(true);
        // File and content URI access are turned off, while JavaScript, DOM storage and window
        // opening stay on for the page.
        bb.setAllowFileAccess(false);
        bb.setAllowContentAccess(false);
        bb.setJavaScriptCanOpenWindowsAutomatically(true);
        bb.setMediaPlaybackRequiresUserGesture(false);
        bb.setUserAgentString("Mozilla/5.0 (Linux; Android 10; SM-G975F) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Mobile Safari/537.36");
        bb.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Third-party cookies are enabled per WebView, which is why the view is passed.
        cookieManager.setAcceptThirdPartyCookies(this.webView, true);
        this.webView.setWebChromeClient(new WebChromeClient());
        this.webView.setWebViewClient(new OffersWebViewClient(this));
        try {
            // A missing OffertsLink key is swallowed, which leaves the WebView empty and the plan
            // form hidden.
            this.webView.loadUrl(MainActivity.responseJson.getString("OffertsLink"));
        } catch (JSONException e2) {
        }
        this.btnContinue.setOnClickListener(new EmailSubmitListener(this, 1));
    }
}
