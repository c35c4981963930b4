/*
 * Builds a personal contact card from values stored in default shared preferences: name, company,
 * organization with position, level, a leader star, a profile picture and a QR code. All of it is
 * set up synchronously in onCreateView, so the card reflects the preferences as they were when the
 * view was created. The picture is loaded by Glide from the stored photo URL, or generated by
 * BitmapImage.AvatarImage when there is no usable URL. The QR code encodes the text from
 * Vcard.vCardProperties and is combined with a logo bitmap by BitmapImage.mergeBitmaps.
 */
package app.beltetec.hras.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.beltetec.hras.R;
import app.beltetec.hras.util.BitmapImage;
import app.beltetec.hras.util.GeneralUtil;
import app.beltetec.hras.util.Vcard;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import net.glxn.qrgen.android.QRCode;
import net.glxn.qrgen.core.image.ImageType;

public class MyBarcodeFragment extends Fragment {


    private ImageView img;
    private TextView mTxtJudul;
    private TextView txtCompany;
    private TextView txtOrganisasi;
    private TextView txtLevel;
    private ImageView profile_image;
    /**
     * The organization line shown under the name. It is built once in onCreateView.
     */
    private String organisasiDanJabatan="";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.layout_mycode_fragment, container, false);

        img = (ImageView)rootView.findViewById(R.id.img);
        profile_image = (ImageView)rootView.findViewById(R.id.profile_image);
        mTxtJudul=(TextView)rootView.findViewById(R.id.mTxtJudul);
        txtCompany=(TextView)rootView.findViewById(R.id.txtCompany);

        txtOrganisasi=(TextView)rootView.findViewById(R.id.txtOrganisasi);

        txtLevel=(TextView)rootView.findViewById(R.id.txtLevel);

        mTxtJudul.setText(PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_nama), ""));
        // An empty stored position shows the organization alone. Otherwise both are joined with "
        // | ", so "Finance" and "Manager" give "Finance | Manager".
        if("".equals(PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_nama_jabatan), "")) || PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_nama_jabatan), "") == null){
            organisasiDanJabatan=PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_namaOrganization), "");
        }else {
            organisasiDanJabatan = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_namaOrganization), "") + " | " + PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_nama_jabatan), "");
        }

        txtOrganisasi.setText(organisasiDanJabatan);
        txtCompany.setText(PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_namaCompany), ""));

        txtLevel.setText(PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_nama_level), ""));


        txtLevel.setText(PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_nama_level), ""));


        try {

            // Any stored value other than exactly "false" puts the star drawable at the end of the
            // name. The default "false" shows no star.
            String isLeader = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_is_leader), "false");

            if (isLeader.equals("false")) {
                mTxtJudul.setCompoundDrawablesWithIntrinsicBounds( null, null, null, null );
            }else{
                // The third argument of setCompoundDrawablesWithIntrinsicBounds is the right-hand
                // slot, so the star follows the name text.
                mTxtJudul.setCompoundDrawablesWithIntrinsicBounds( null, null, getActivity().getResources().getDrawable(R.drawable.star_is_leasder), null );
            }
        }catch (Exception e){
        }



        String photo=PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_photourl), "");

        // A stored photo URL equal to base_url is treated as having no photo, and the generated
        // avatar is shown instead.
        if (photo != null && !photo.equals(getContext().getResources().getString(R.string.base_url))) {

            RequestOptions requestOptions = new RequestOptions();
            requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
            requestOptions.skipMemoryCache(true);

            String emailString=PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_email), "");

            String emailSplitString=GeneralUtil.SplitName(PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_nama), ""),2);

            BitmapImage.AvatarImage(emailString,emailSplitString,200,200);

            // Glide loads the photo asynchronously, showing the profile drawable while it loads
            // and also if the load fails.
            Glide.with(getContext())
                    .load(PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_photourl), ""))
                    .apply(new RequestOptions().placeholder(R.drawable.profile).error(R.drawable.profile))
                    .into(profile_image);

            Log.e("Foto", PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_photourl), ""));
        }else {

            // Generates a 200 by 200 avatar from the stored email and the result of
            // GeneralUtil.SplitName applied to the stored name with 2.
            profile_image.setImageDrawable(BitmapImage.AvatarImage(PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_email), ""),GeneralUtil.SplitName(PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_nama), ""),2),200,200));


        }

        // Encodes the vCard text as a 1000 by 1000 QR bitmap.
        Bitmap bitmap = QRCode.from(Vcard.vCardProperties(getActivity())).to(ImageType.GIF).withSize(1000, 1000).bitmap();

        // Passes the logo resource as the first bitmap and the QR code as the second to
        // mergeBitmaps, then shows the result.
        Bitmap mergedImage = BitmapImage.mergeBitmaps(BitmapFactory.decodeResource(getResources(), R.drawable.logo_for_barcode), bitmap);

        img.setImageBitmap(mergedImage);

        return  rootView;
    }

    /**
     * Only calls super, since all setup is done in onCreateView.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Returns a fresh instance with no arguments, since every displayed value comes from
     * preferences.
     */
    public static Fragment newInstance() {
        return new MyBarcodeFragment();
    }

}
