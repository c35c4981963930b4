/*
 * Binds a child row of the organization tree: the employee's photo or a generated avatar, name,
 * position and level. It also decides whether to show the dotted connector below the row. The node
 * must be a DataStructureOrganization whose value is an Integer, which is compared with the node's
 * position to detect the last child.
 */
package app.beltetec.hras.viewholder;

import android.content.Context;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import app.beltetec.hras.R;
import app.beltetec.hras.model.DataStructureOrganization;
import app.beltetec.hras.util.BitmapImage;
import app.beltetec.hras.util.GeneralUtil;

import com.amrdeveloper.treeview.TreeNode;
import com.amrdeveloper.treeview.TreeViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

public class OrganizationChildViewHolder extends TreeViewHolder {
	private TextView txtEmployeeName, txtPosition, txtLevel;
	private CircleImageView imgProfile;
	private View viewDotted;
	private Context context;

	public OrganizationChildViewHolder(View itemView, Context context) {
		super(itemView);
		
		imgProfile = (CircleImageView) itemView.findViewById(R.id.imgProfile);
		txtEmployeeName = (TextView) itemView.findViewById(R.id.txtEmployeeName);
		txtPosition = (TextView) itemView.findViewById(R.id.txtPosition);
		viewDotted = itemView.findViewById(R.id.viewDotted);
		txtLevel = (TextView) itemView.findViewById(R.id.txtLevel);

		this.context = context;
	}

	@Override
	public void bindTreeNode(TreeNode node) {
		// Call super first so the base holder's binding runs before this row's fields are set.
		super.bindTreeNode(node);

		DataStructureOrganization orgNode = (DataStructureOrganization) node;
		// The value is unboxed, so a node with a null or non-Integer value throws here.
		int lastIndex = (Integer) orgNode.getValue();
		int pos = orgNode.getPosition();
		Log.e("bind Pos", pos+"");
		Log.e("bind Len", lastIndex+"");

		//bind data
		final String photoUrl = orgNode.getEmployeeChartData().getEmployeePhotoUrl();
		// Stored photo paths are relative and get the base_url prefix. For example, "img/a.jpg" is
		// loaded from base_url + "img/a.jpg". A null path, or one equal to base_url, goes to the
		// generated avatar instead. Glide shows the profile drawable while loading and on failure.
		if (photoUrl != null && !photoUrl.equals(context.getResources().getString(R.string.base_url))) {
			Glide.with(itemView).load(context.getResources().getString(R.string.base_url) + photoUrl)
					.apply(new RequestOptions()
							.placeholder(R.drawable.profile)
							.error(R.drawable.profile))
					.into(imgProfile);
		} else {
			// The avatar uses the email stored in the app's preferences, not a field of this node,
			// together with the node's full name run through SplitName with 2, at 200 by 200.
			imgProfile.setImageDrawable(BitmapImage.AvatarImage(
					PreferenceManager.getDefaultSharedPreferences(context).getString(context.getResources().getString(R.string.pref_email), ""),
					GeneralUtil.SplitName(orgNode.getEmployeeChartData().getFullName(), 2),
					200, 200));
		}

		txtEmployeeName.setText(orgNode.getEmployeeChartData().getFullName());
		txtPosition.setText(orgNode.getEmployeeChartData().getEmployeePosition());
		txtLevel.setText(orgNode.getEmployeeChartData().getEmployeeLevel());

		// With pos 3 and lastIndex 3 the connector is hidden; any other pair shows it. INVISIBLE
		// keeps the connector's space, so the last row's height matches its siblings.
		if (pos != lastIndex) {
			viewDotted.setVisibility(View.VISIBLE);
		} else {
			viewDotted.setVisibility(View.INVISIBLE);
		}

	}
	
}
