/*
 * Handles the outcome of posting a location. Both callbacks hide the progress bar, which
 * re-enables submit, and then show a toast. Only a non-null ResultInfo with status 10000 counts as
 * success. Any other status, a null result or onFailed shows the same timeout message.
 */
package com.nordetix.pokemontools.pokemontools;

import android.view.View;
import android.widget.Toast;

import com.nordetix.poke.tools.R;
import com.nordetix.pokemontools.pokemontools.bean.ResultCallback;
import com.nordetix.pokemontools.pokemontools.bean.ResultInfo;

class SubmitResultCallback implements ResultCallback {
    final SubmitLocationActivity activity;

    SubmitResultCallback(SubmitLocationActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onCompleted(Object resultInfo) {
        if (activity.progressBar!=null)
            activity.progressBar.setVisibility(View.INVISIBLE);
        // The cast expects the API to pass a ResultInfo. A null result passes the cast and falls
        // through to the failure toast.
        ResultInfo result=(ResultInfo)resultInfo;
        if (result!=null&&result.getStatus()== 10000) {
            Toast.makeText(activity, "Submit Successfully.", Toast.LENGTH_SHORT).show();
        }else{
            Toast.makeText(activity, activity.getResources().getString(R.string.connect_timeout_hint), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailed() {
        if (activity.progressBar!=null)
            activity.progressBar.setVisibility(View.INVISIBLE);
        Toast.makeText(activity, activity.getResources().getString(R.string.connect_timeout_hint), Toast.LENGTH_SHORT).show();
    }
}
