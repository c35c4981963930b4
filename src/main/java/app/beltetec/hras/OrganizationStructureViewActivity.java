/*
 * Loads one employee's organization chart from the server and shows it as a tree in a
 * RecyclerView. onCreate styles the action bar, prepares a progress dialog and calls getDataOrg.
 * That method reads a token and an employee id from default shared preferences and posts them
 * through Retrofit. When the response carries both brackets, setupTructureOrganization fills a
 * header with the first employee's company and organization. It then turns upper-bracket entries
 * into root nodes and lower-bracket entries into children of the last root, or into roots
 * themselves when the upper bracket is empty.
 */
package app.beltetec.hras;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataStructureOrganization;
import app.beltetec.hras.model.EmployeeChartData;
import app.beltetec.hras.model.ResponseChartInfo;
import app.beltetec.hras.viewholder.OrganizationChildViewHolder;
import app.beltetec.hras.viewholder.OrganizationParentViewHolder;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.amrdeveloper.treeview.TreeNode;
import com.amrdeveloper.treeview.TreeViewAdapter;
import com.amrdeveloper.treeview.TreeViewHolderFactory;
import com.google.android.material.appbar.AppBarLayout;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class OrganizationStructureViewActivity extends AppCompatActivity {

    private RecyclerView rvOrgStructure;
    private TreeViewAdapter treeViewAdapter;
    /**
     * Node list given to the adapter. In the upper-bracket case its last element also owns every
     * lower-bracket child node.
     */
    private List<TreeNode> empOrgStructureRoots = new ArrayList<>();

    private TextView txtCompanyName, txtOrganizationName;
    private SweetAlertDialog loading;
    private AppBarLayout appBarLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_organization_structure_view);

        // Bold span from index 0 to the full length, so the whole title string is bold.
        SpannableStringBuilder SSBuilder = new SpannableStringBuilder(getResources().getString(R.string.title_struktur_organisasi));
        SSBuilder.setSpan(
                new StyleSpan(Typeface.BOLD),
                0,
                SSBuilder.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
        );
        getSupportActionBar().setTitle(SSBuilder);

        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));

        // Enables the home arrow with a white back icon; onOptionsItemSelected maps that arrow to
        // back navigation.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        txtCompanyName = findViewById(R.id.txtCompanyName);
        txtOrganizationName = findViewById(R.id.txtOrganizationName);
        appBarLayout = findViewById(R.id.materialup_appbar);

        // Non-cancelable, so the dialog stays up until one of the Retrofit callbacks dismisses it.
        loading = new SweetAlertDialog(OrganizationStructureViewActivity.this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);

        getDataOrg();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the action bar's up arrow, handled here as a back press.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs from the response callback after both lists were checked non-null, though the method
     * still tolerates null or empty lists. The header uses the first upper-bracket employee, or
     * the first lower-bracket one if the upper list is empty. With both lists empty the app bar is
     * hidden and the adapter gets whatever is already in the roots list.
     */
    private void setupTructureOrganization(List<EmployeeChartData> listUp, List<EmployeeChartData> listLow) {
        rvOrgStructure = findViewById(R.id.rvOrgStructure);
        rvOrgStructure.setLayoutManager(new LinearLayoutManager(this));
        rvOrgStructure.setNestedScrollingEnabled(false);

        if (listUp != null && !listUp.isEmpty()) {
            txtCompanyName.setText(listUp.get(0).getEmployeeCompanyName());
            txtOrganizationName.setText(listUp.get(0).getOrganizationName());
        } else if (listLow != null && !listLow.isEmpty()) {
            txtCompanyName.setText(listLow.get(0).getEmployeeCompanyName());
            txtOrganizationName.setText(listLow.get(0).getOrganizationName());
        } else {
            appBarLayout.setVisibility(View.GONE);
        }

        // Chooses the view holder by layout id. Only item_organization_parent gets the parent
        // holder; every other layout, including item_organization_child, gets the child holder.
        TreeViewHolderFactory factory = (v, layout) -> {
            if (layout == R.layout.item_organization_parent) {
                return new OrganizationParentViewHolder(v, OrganizationStructureViewActivity.this);
            } else {
                return new OrganizationChildViewHolder(v, OrganizationStructureViewActivity.this);
            }
        };

        treeViewAdapter = new TreeViewAdapter(factory);
        rvOrgStructure.setAdapter(treeViewAdapter);

        TreeNode root;
        if (listUp != null && !listUp.isEmpty()) {
            for (int x = 0; x < listUp.size(); x++) {
                // Each node copies only name, position, photo URL and level, so company and
                // organization names stay in the header only. The first argument is the list's
                // last index and the last is the element's own index: for three upper entries the
                // nodes get (2, 0), (2, 1) and (2, 2).
                root = new DataStructureOrganization(
                        listUp.size() - 1,
                        new EmployeeChartData(
                                listUp.get(x).getFullName(),
                                listUp.get(x).getEmployeePosition(),
                                listUp.get(x).getEmployeePhotoUrl(),
                                listUp.get(x).getEmployeeLevel()
                        ),
                        R.layout.item_organization_parent,
                        x
                );
                empOrgStructureRoots.add(root);
            }

            // Runs only inside the upper-bracket branch, so root index listUp.size() - 1 exists
            // when children are attached below.
            if (listLow != null && !listLow.isEmpty()) {
                TreeNode ch;
                for (int y = 0; y < listLow.size(); y++) {
                    // Example: with 3 upper and 2 lower entries, both child nodes get last index 1
                    // and positions 0 and 1, and both attach to the root at index 2.
                    ch = new DataStructureOrganization(
                            listLow.size() - 1,
                            new EmployeeChartData(
                                    listLow.get(y).getFullName(),
                                    listLow.get(y).getEmployeePosition(),
                                    listLow.get(y).getEmployeePhotoUrl(),
                                    listLow.get(y).getEmployeeLevel()
                            ),
                            R.layout.item_organization_child,
                            y
                    );
                    // Lower-bracket employees hang under the last upper-bracket node
                    empOrgStructureRoots.get(listUp.size() - 1).addChild(ch);
                    // Logs each child's position at error level under the activity's class name.
                    Log.e("OrganizationStructureViewActivity", "Position: " + y);
                }
            }
        } else if (listLow != null && !listLow.isEmpty()) {
            // With no upper bracket, lower-bracket employees become top-level parent-layout nodes,
            // each with no children.
            for (int z = 0; z < listLow.size(); z++) {
                root = new DataStructureOrganization(
                        listLow.size() - 1,
                        new EmployeeChartData(
                                listLow.get(z).getFullName(),
                                listLow.get(z).getEmployeePosition(),
                                listLow.get(z).getEmployeePhotoUrl(),
                                listLow.get(z).getEmployeeLevel()
                        ),
                        R.layout.item_organization_parent,
                        z
                );
                empOrgStructureRoots.add(root);
            }
        }

        // Pushes the finished node list to the adapter, which renders the tree.
        treeViewAdapter.updateTreeNodes(empOrgStructureRoots);
    }

    /**
     * Builds a fresh OkHttp client and Retrofit instance for each call, then requests the chart
     * asynchronously; results come back through the callback below.
     */
    private void getDataOrg() {
        // onCreate always creates the dialog before calling here, so this branch only builds it
        // when the method is reached without that setup.
        if (loading == null) {
            loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
            loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
            loading.setTitleText(getResources().getString(R.string.loading));
            loading.setCancelable(false);
        }
        
        loading.show();

        // Missing preferences fall back to an empty string, which is then sent as is for both
        // token and employee id.
        String token = PreferenceManager.getDefaultSharedPreferences(this)
                .getString(this.getResources().getString(R.string.pref_token), "");
        String id_employee = PreferenceManager.getDefaultSharedPreferences(this)
                .getString(this.getResources().getString(R.string.pref_employeeid_view), "");

        // The request's only parameter is the employee id under the key employeeId.
        Map<String, String> params = new HashMap<>();
        params.put("employeeId", id_employee);

        // Connect, read and write timeouts all use the same AppConstants value, in seconds.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS).build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(this.getResources().getString(R.string.base_url))
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        RegisterAPIInterface registerAPIInterface = retrofit.create(RegisterAPIInterface.class);

        Call<ResponseChartInfo> call = registerAPIInterface.getChartInfo(token, params);
        // enqueue runs the request off the main thread; on Android, Retrofit delivers these
        // callbacks on the main thread, so they can touch views directly.
        call.enqueue(new Callback<ResponseChartInfo>() {
            @Override
            public void onResponse(Call<ResponseChartInfo> call, Response<ResponseChartInfo> response) {
                // Dismissed before any branching, so every outcome, including an exception below,
                // closes the progress dialog.
                loading.dismiss();

                try {
                    // A null body on a successful response throws inside this try and ends in the
                    // catch, which shows the no-data toast.
                    if (response.isSuccessful()) {
                        if (response.body().getData() != null) {
                            // Both brackets must be non-null. If either is null, nothing is built
                            // and no message is shown, though the dialog is already gone.
                            if (response.body().getData().getLowBracket() != null && response.body().getData().getUpBracket() != null) {
                                List<EmployeeChartData> listUp = response.body().getData().getUpBracket();
                                List<EmployeeChartData> listLow = response.body().getData().getLowBracket();
                                setupTructureOrganization(listUp, listLow);
                            }
                        } else {
                            // Successful response whose data object is null.
                            MDToast.makeText(OrganizationStructureViewActivity.this, getResources().getString(R.string.data_empty), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        }
                    } else {
                        // Non-2xx HTTP status, such as a server error.
                        MDToast.makeText(OrganizationStructureViewActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    }
                } catch (Exception e) {
                    // Any exception while reading the response or building the tree is printed and
                    // reported with a short toast, since no duration argument is passed.
                    e.printStackTrace();
                    MDToast.makeText(OrganizationStructureViewActivity.this, getResources().getString(R.string.title_tidak_ada_data), MDToast.TYPE_ERROR).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseChartInfo> call, Throwable t) {
                // Called for network-level failures such as a timeout or no connection; the user
                // sees the same loading-error toast as for a bad HTTP status.
                loading.dismiss();
                MDToast.makeText(OrganizationStructureViewActivity.this, getResources().getString(R.string.loading_error),
                        MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            }
        });
    }
}
