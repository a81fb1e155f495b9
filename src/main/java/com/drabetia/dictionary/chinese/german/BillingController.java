/*
 * Wraps an in-app billing helper for one pro item. init checks Google Play services and reads the
 * item id and a Base64-encoded public key from resources. It then starts helper setup and, on
 * success, queries the inventory with that item's details. The inventory callback records the
 * price and, when asked to, marks the app pro by setting MainFragment.pro and SharedClass.pro and
 * writing "T" to the private "noads" file. startPurchase and startRestore report results to the
 * caller's Handler as a Message whose Bundle holds "action" and "message" strings, or they show a
 * dialog when billing is not supported.
 */
package com.drabetia.dictionary.chinese.german;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import com.drabetia.dictionary.chinese.german.util.Base64;
import com.drabetia.dictionary.chinese.german.util.Base64DecoderException;
import com.drabetia.dictionary.chinese.german.util.IabHelper;
import com.drabetia.dictionary.chinese.german.util.IabResult;
import com.drabetia.dictionary.chinese.german.util.Inventory;
import com.drabetia.dictionary.chinese.german.util.Purchase;
import com.drabetia.dictionary.chinese.german.util.SkuDetails;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BillingController {

    /**
     * Set to false by init, then to true once setup fails or the inventory query ends, whether it
     * succeeds, fails, throws or cannot start. If init returns early because Play services are
     * unusable, ready keeps its prior value, which is false on a fresh instance. Purchase and
     * restore never change it.
     */
    private boolean ready;
    private IabHelper biller;
    /**
     * After init this holds the decoded key. If decoding fails, the encoded resource text is
     * passed to the helper unchanged.
     */
    private String public_key;
    private String package_name;
    private String pro_id;
    private Activity activity;
    /**
     * Holds the handler from the latest startPurchase or startRestore call. The listeners read
     * this field when they fire, so a later call redirects a result that is still pending.
     */
    private Handler purchaseresult_timeHandler;
    /**
     * Static, so every instance shares one value. It is null until the first inventory callback,
     * which sets it to "" and then to the item's price if the inventory has details for pro_id.
     */
    private static String price;
    /**
     * Stays false until setup reports success, so purchase and restore calls made before then only
     * show the unsupported dialog.
     */
    private boolean support_billing;
    /**
     * Lets the init inventory callback grant pro. When false, that callback only records the
     * price.
     */
    private boolean query_inventory;




    /**
     * Only stores the activity. Billing is not set up until init runs.
     */
    public BillingController(Activity activity) {
        this.activity = activity;
    }

    /**
     * Swaps in a new activity before setup, so every later resource, file and dialog call uses it.
     */
    public void init(boolean query_inventory, Activity activity ) {
        this.activity = activity;
        this.init(query_inventory);
    }

    public void init(boolean query_inventory) {
        // Only these three results abort, and the availability check runs once for each
        // comparison. Any other result, including other non-success codes, goes on to setup.
        if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity) == ConnectionResult.SERVICE_MISSING ||
        GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity) == ConnectionResult.SERVICE_DISABLED ||
        GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity) == ConnectionResult.SERVICE_INVALID) {
            return;
        }
        this.query_inventory = query_inventory;
        this.ready = false;
        this.package_name=activity.getPackageName();
        this.pro_id = activity.getResources().getString(R.string.pro_id);
        this.public_key = activity.getResources().getString(R.string.public_key);
        try {
            // Decodes the Base64 resource text into a String using the platform default charset.
            this.public_key = new String(Base64.decode(this.public_key));
        } catch (Base64DecoderException e) {
            e.printStackTrace();
        }
        this.biller = new IabHelper(activity, public_key);
        this.biller.enableDebugLogging(true);
            // The listener is built before startSetup so the setup callback can hand it to
            // queryInventoryAsync.
            mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
                public void onQueryInventoryFinished(IabResult result, Inventory inventory)
                {
                    SharedClass.appendLog("Query inventory finished.");
                    try {
                        if (result.isFailure()) {
                            ready = true;
                            SharedClass.appendLog("Failed to query inventory: " + result);
                            return;
                        }
                        // Pro is granted only when the caller asked for it, the item is owned and
                        // SharedClass.pro is still false, so repeated callbacks do not rewrite the
                        // file.
                        if ((BillingController.this.query_inventory == true)&&(inventory.hasPurchase(pro_id)) && (!SharedClass.pro)) {
                            SharedClass.appendLog("Query inventory got.");
                            MainFragment.pro = true;
                            try {
                                // The file write is skipped for a null or finishing activity, but
                                // both pro flags are still set below.
                                if ((BillingController.this.activity != null)&&(!BillingController.this.activity.isFinishing())) {
                                    FileOutputStream fos = BillingController.this.activity.openFileOutput("noads", Context.MODE_PRIVATE);
                                    fos.write("T".getBytes());
                                    fos.close();
                                }
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            SharedClass.pro = true;
                        }
                        // The price is reset on each successful callback. It stays "" when the
                        // inventory lacks details for pro_id.
                        price = "";
                        if (inventory != null && inventory.hasDetails(pro_id)) {
                            SkuDetails sku = inventory.getSkuDetails(pro_id);
                            if (sku != null) {
                                price = sku.getPrice();
                            }
                        }
                    } catch (Exception e) {
                        //失敗會沒有Pro
                    }
                    // This runs even after a swallowed exception, so anything waiting on isReady
                    // always gets released once the query returns.
                    ready=true;
                }
            };

        // Setup completes asynchronously. On failure, or on any exception inside the callback,
        // billing is marked unsupported and ready is released.
        this.biller.startSetup(new IabHelper.OnIabSetupFinishedListener()
        {
            public void onIabSetupFinished(IabResult result)
            {
                try {
                    if (!result.isSuccess()) {
                        support_billing = false;
                        ready = true;
                    } else {

                        support_billing = true;
                        SharedClass.appendLog("init query Setup successful. Querying inventory.");
                        try {
                            List<String> additionalSkuList = new ArrayList<String>();
                            additionalSkuList.add(pro_id);
                            // Passing true with a one-item list asks for item details, which is
                            // where the price comes from.
                            biller.queryInventoryAsync(true, additionalSkuList, mGotInventoryListener);
                        } catch (IllegalStateException e) {
                            // If the query cannot be started, ready is released but
                            // support_billing stays true.
                            ready = true;
                        }
                    }
                } catch (Exception e) {
                    support_billing = false;
                    ready = true;
                }
            }
        });
    }

    /**
     * Requires a connection and supported billing, then launches the purchase of pro_id. Results
     * reach the given handler: "paid", "cancel", "refunded" or "error". A missing connection only
     * shows a toast and sends no message.
     */
    public void startPurchase(Handler purchaseresult_timeHandler) {
        this.purchaseresult_timeHandler = purchaseresult_timeHandler;
        if (!checkConnection()) {
            Toast.makeText(this.activity, R.string.error_internet, Toast.LENGTH_SHORT).show();
            return;
        }
        if (this.getSupportBilling()) {
            // A fresh listener is built on each call and stored in the field below.
            mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
                public void onIabPurchaseFinished(IabResult result, Purchase purchase)
                {
                    try {
                        if (result.isFailure())
                        {
                            Log.i("ec-dict", "Error purchasing: " + result);
                            // Response 7 for pro_id is handled the same way as a completed
                            // purchase: the file gets "T", MainFragment.pro becomes true and a
                            // "paid" message is sent. Any exception in this listener is swallowed,
                            // and then no message is sent.
                            if ((result.getResponse() == 7) && (purchase.getSku().equals(pro_id))) {
                                String result_msg = "";
                                Bundle data = new Bundle();
                                //dealin paid
                                try {
                                    if ((BillingController.this.activity != null)&&(!BillingController.this.activity.isFinishing())) {
                                        FileOutputStream fos = BillingController.this.activity.openFileOutput("noads", Context.MODE_PRIVATE);
                                        fos.write("T".getBytes());
                                        fos.close();
                                    }
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                MainFragment.pro = true;
                                if (BillingController.this.activity != null) {
                                    result_msg = result_msg + BillingController.this.activity.getResources().getString(R.string.purchase_result_success);
                                } else {
                                    result_msg = result_msg + "Purchase is successful! Thank you!";
                                }
                                data.putString("action", "paid");

                                Message msg = new Message();
                                data.putString("message", "" + result_msg);
                                msg.setData(data);
                                try {
                                    if (BillingController.this.purchaseresult_timeHandler != null) {
                                        BillingController.this.purchaseresult_timeHandler.sendMessage(msg);
                                    }
                                } catch (Exception e) {

                                }
                            } else {
                                // Any other failure forwards the helper's message text with action
                                // "error".
                                try {
                                    Message msg = new Message();
                                    Bundle data = new Bundle();
                                    data.putString("message", "" + result.getMessage());
                                    data.putString("action", "error");
                                    msg.setData(data);
                                    if (BillingController.this.purchaseresult_timeHandler != null) {
                                        BillingController.this.purchaseresult_timeHandler.sendMessage(msg);
                                    }
                                } catch (Exception e) {
                                }
                            }
                        } else {
                            // Successful results for other items send nothing. Only
                            // MainFragment.pro changes in this path, while SharedClass.pro is left
                            // as it is.
                            if ((purchase.getSku().equals(pro_id))) {
                                //dealin paid
                                String result_msg = "";
                                Bundle data = new Bundle();
                                Log.i("ec-dict", "purchase state " + purchase.getPurchaseState());
                                // State 0 writes "T" and reports "paid". State 1 clears pro and
                                // reports "cancel" without touching the file. State 2 clears pro,
                                // writes "F" and reports "refunded". Any other state still sends a
                                // message, with an empty "message" and no "action".
                                switch (purchase.getPurchaseState()) {
                                    case 0:

                                        try {
                                            if ((BillingController.this.activity != null)&&(!BillingController.this.activity.isFinishing())) {
                                                FileOutputStream fos = BillingController.this.activity.openFileOutput("noads", Context.MODE_PRIVATE);
                                                fos.write("T".getBytes());
                                                fos.close();
                                            }
                                        } catch (FileNotFoundException e) {
                                            e.printStackTrace();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                        MainFragment.pro = true;
                                        if (BillingController.this.activity != null) {
                                            result_msg = result_msg + BillingController.this.activity.getResources().getString(R.string.purchase_result_success);
                                        } else {
                                            result_msg = result_msg + "Purchase is successful! Thank you!";
                                        }
                                        data.putString("action", "paid");
                                        break;
                                    case 1:
                                        MainFragment.pro = false;
                                        if (BillingController.this.activity != null) {
                                            result_msg = result_msg + BillingController.this.activity.getResources().getString(R.string.purchase_result_cancel);
                                        } else {
                                            result_msg = result_msg + "Purchase is cancelled!";
                                        }
                                        data.putString("action", "cancel");
                                        break;
                                    case 2:
                                        MainFragment.pro = false;
                                        if (BillingController.this.activity != null) {
                                            result_msg = result_msg + BillingController.this.activity.getResources().getString(R.string.purchase_result_refund);
                                        } else {
                                            result_msg = result_msg + "Purchase is refunded!";
                                        }
                                        try {
                                            if ((BillingController.this.activity != null)&&(!BillingController.this.activity.isFinishing())) {
                                                FileOutputStream fos = BillingController.this.activity.openFileOutput("noads", Context.MODE_PRIVATE);
                                                fos.write("F".getBytes());
                                                fos.close();
                                            }
                                        } catch (FileNotFoundException e) {
                                            e.printStackTrace();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                        data.putString("action", "refunded");
                                        break;
                                    default:

                                        break;
                                }
                                Message msg = new Message();
                                data.putString("message", "" + result_msg);
                                msg.setData(data);
                                try {
                                    if (BillingController.this.purchaseresult_timeHandler != null) {
                                        BillingController.this.purchaseresult_timeHandler.sendMessage(msg);
                                    }
                                } catch (Exception e) {

                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            };
            try {
                Log.i("ec-dict", "straart purchase " );
                // 100 is the request code given to the helper for this flow. An
                // IllegalStateException from the launch is ignored, and then the handler gets no
                // message.
                this.biller.launchPurchaseFlow(activity, pro_id, 100, mPurchaseFinishedListener);
            } catch (IllegalStateException e) {

            }
         } else {
            // Billing is not supported, so an OK-only dialog explains that instead of starting a
            // flow.
            AlertDialog.Builder lv_Builder = new AlertDialog.Builder(this.activity);
            LayoutInflater inflater = (LayoutInflater)this.activity.getSystemService(this.activity.LAYOUT_INFLATER_SERVICE);
            inflater.inflate(R.layout.center_dialog,null);
            lv_Builder.setTitle(R.string.purchase_result);
            lv_Builder.setMessage(R.string.purchase_error_support);
            lv_Builder.setPositiveButton(this.activity.getResources().getString(R.string.ok), new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int id)
                {
                    dialog.cancel();
                }
            });
            AlertDialog alertDialog = lv_Builder.create();
            try {
                // The dialog is 450 pixels wide when inflating R.layout.large yields a view.
                // Otherwise, or if inflation throws, it is full width.
                if (inflater.inflate(R.layout.large, null) != null) {
                    alertDialog.getWindow().setLayout(450,ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            } catch (Exception e) {
                alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            }

            alertDialog.show();
        }
    }

    /**
     * Re-queries ownership of pro_id without item details. If it is owned, pro is granted and a
     * "paid" message is sent; if not, an "error" message is sent with restore-failed text.
     * Connection and support checks work as in startPurchase.
     */
    public void startRestore(Handler purchaseresult_timeHandler) {
        this.purchaseresult_timeHandler = purchaseresult_timeHandler;
        if (!checkConnection()) {
            Toast.makeText(this.activity, R.string.error_internet, Toast.LENGTH_SHORT).show();
            return;
        }
        if (this.getSupportBilling()) {
            mRestoreListener = new IabHelper.QueryInventoryFinishedListener() {
                public void onQueryInventoryFinished(IabResult result, Inventory inventory)
                {
                    Log.i("ec-dict", "Query inventory finished.");
                    try {
                        // Is it a failure?
                        if (result.isFailure()) {
                            Message msg = new Message();
                            Bundle data = new Bundle();
                            data.putString("message", "" + result.getMessage());
                            data.putString("action", "error");
                            msg.setData(data);
                            if (BillingController.this.purchaseresult_timeHandler != null) {
                                BillingController.this.purchaseresult_timeHandler.sendMessage(msg);
                            }
                            return;
                        }
                        Log.i("ec-dict", "Query inventory was successful.");
                        if (inventory.hasPurchase(pro_id)) {
                            // The file is written only when pro was not already set, but the flag
                            // and the "paid" message follow on every owned result.
                            if(!MainFragment.pro){
                                try {
                                    if ((BillingController.this.activity != null)&&(!BillingController.this.activity.isFinishing())) {
                                        FileOutputStream fos = BillingController.this.activity.openFileOutput("noads", Context.MODE_PRIVATE);
                                        fos.write("T".getBytes());
                                        fos.close();
                                    }
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            MainFragment.pro = true;
                            String result_msg = "";
                            if (BillingController.this.activity != null) {
                                result_msg += BillingController.this.activity.getResources().getString(R.string.purchase_result_success_restore);
                            } else {
                                result_msg += "Purchase is restored";
                            }



                            Message msg = new Message();
                            Bundle data = new Bundle();
                            data.putString("action", "paid");
                            data.putString("message", "" + result_msg);
                            msg.setData(data);
                            if (BillingController.this.purchaseresult_timeHandler != null) {
                                BillingController.this.purchaseresult_timeHandler.sendMessage(msg);
                            }
                        } else {
                            String result_msg2 = "";
                            if (BillingController.this.activity != null) {
                                result_msg2 += BillingController.this.activity.getResources().getString(R.string.purchase_result_fail_restore);
                            } else {
                                result_msg2 += "Purchase is not found!";
                            }
                            Message msg = new Message();
                            Bundle data = new Bundle();
                            data.putString("action", "error");
                            data.putString("message", "" + result_msg2);
                            msg.setData(data);
                            if (BillingController.this.purchaseresult_timeHandler != null) {
                                BillingController.this.purchaseresult_timeHandler.sendMessage(msg);
                            }
                        }


                    } catch (Exception e) {
                    }
                }
            };
            try {
                // An IllegalStateException here is ignored, and then the handler gets no message.
                biller.queryInventoryAsync(mRestoreListener);
            } catch (IllegalStateException e) {

            }
        } else {
            AlertDialog.Builder lv_Builder = new AlertDialog.Builder(this.activity);
            LayoutInflater inflater = (LayoutInflater)this.activity.getSystemService(this.activity.LAYOUT_INFLATER_SERVICE);
            inflater.inflate(R.layout.center_dialog,null);
            lv_Builder.setTitle(R.string.purchase_result);
            lv_Builder.setMessage(R.string.purchase_error_support);
            lv_Builder.setPositiveButton(this.activity.getResources().getString(R.string.ok), new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int id)
                {
                    dialog.cancel();
                }
            });
            AlertDialog alertDialog = lv_Builder.create();
            try {
                if (inflater.inflate(R.layout.large, null) != null) {
                    alertDialog.getWindow().setLayout(450,ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            } catch (Exception e) {
                alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            }

            alertDialog.show();
        }
    }

    /* base helper region */

    public IabHelper getBiller() {
        return this.biller;
    }

    public boolean getSupportBilling() {
            return this.support_billing;
    }

    /**
     * Returns false until init has created the helper. After that it reports the helper's own
     * setup state.
     */
    public boolean getStartFlag() {
        if (this.biller != null) {
            return this.biller.isSetup();
        } else {
            return false;
        }
    }


    /**
     * Callers can poll this after init to learn when setup and the first inventory query have
     * finished.
     */
    public boolean isReady() {
        return this.ready;
    }

    /**
     * Reads the shared static price, so it returns null before any inventory callback has run.
     */
    public String getPrice() {
        return this.price;
    }

    /**
     * Disposes the helper and swallows any error. The helper reference is kept.
     */
    public void clear() {
        try {
            if (this.biller != null) {
                this.biller.dispose();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns true as soon as any network reports itself connected, and false for an empty array.
     */
    private boolean checkConnection() {
        boolean result = false;
        ConnectivityManager cm = ((ConnectivityManager)this.activity.getSystemService(Context.CONNECTIVITY_SERVICE));
        NetworkInfo[] netInfo = cm.getAllNetworkInfo();
        for (NetworkInfo ni : netInfo) {
            if (ni.isConnected()) {
                result = true;
                break;
            }
        }
        return result;
    }

    /* listener */

    private IabHelper.QueryInventoryFinishedListener mGotInventoryListener;
    IabHelper.QueryInventoryFinishedListener mRestoreListener;
    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener;




}
