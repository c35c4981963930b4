/*
 * Binds a parent row of the organization tree. It sets the same photo or avatar, name, position
 * and level as the child holder. It also shows an expand/collapse icon only for nodes that have
 * children. The node must be a DataStructureOrganization, and its position and expanded state
 * decide the connector and the icon at bind time.
 */
package app.beltetec.hras.viewholder;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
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

public class OrganizationParentViewHolder extends TreeViewHolder {
	private TextView txtEmployeeName, txtPosition, txtLevel;
	private CircleImageView imgProfile;
	private ImageView imgShowChild;
	private View viewDotted;
	private Context context;
	
	public OrganizationParentViewHolder(View itemView, Context context) {
		super(itemView);
		
		imgProfile = (CircleImageView) itemView.findViewById(R.id.imgProfile);
		txtEmployeeName = (TextView) itemView.findViewById(R.id.txtEmployeeName);
		txtPosition = (TextView) itemView.findViewById(R.id.txtPosition);
		imgShowChild = (ImageView) itemView.findViewById(R.id.imgShowChild);
		viewDotted = itemView.findViewById(R.id.viewDotted);
		txtLevel = (TextView) itemView.findViewById(R.id.txtLevel);

		this.context = context;
	}
	
	@Override
	public void bindTreeNode(TreeNode node) {
		// Runs the base holder's binding before this row's own fields are filled in.
		super.bindTreeNode(node);
		
		DataStructureOrganization orgNode = (DataStructureOrganization) node;

		//bind data
		final String photoUrl = orgNode.getEmployeeChartData().getEmployeePhotoUrl();
		// Same rule as the child row: a relative path is prefixed with base_url. A null path, or
		// one equal to base_url, falls back to the generated avatar, with the profile drawable
		// shown during loading and on error.
		if (photoUrl != null && !photoUrl.equals(context.getResources().getString(R.string.base_url))) {
			Glide.with(itemView).load(context.getResources().getString(R.string.base_url) + photoUrl)
					.apply(new RequestOptions()
					.placeholder(R.drawable.profile)
					.error(R.drawable.profile))
					.into(imgProfile);
		} else {
			// The avatar takes the email from app preferences plus SplitName(fullName, 2), sized
			// 200 by 200.
			imgProfile.setImageDrawable(BitmapImage.AvatarImage(
					PreferenceManager.getDefaultSharedPreferences(context).getString(context.getResources().getString(R.string.pref_email), ""),
					GeneralUtil.SplitName(orgNode.getEmployeeChartData().getFullName(), 2),
					200, 200));
		}
		txtEmployeeName.setText(orgNode.getEmployeeChartData().getFullName());
		txtPosition.setText(orgNode.getEmployeeChartData().getEmployeePosition());
		txtLevel.setText(orgNode.getEmployeeChartData().getEmployeeLevel());

		// Position 0 uses GONE, which removes the connector and its space. This differs from the
		// child holder, whose hidden connector keeps its room.
		if (orgNode.getPosition() == 0) {
			viewDotted.setVisibility(View.GONE);
		} else {
			viewDotted.setVisibility(View.VISIBLE);
		}

		// A leaf hides the icon with INVISIBLE, keeping its slot so text lines up with rows that
		// have children.
		if (node.getChildren().isEmpty()) {
			imgShowChild.setVisibility(View.INVISIBLE);
		} else {
			imgShowChild.setVisibility(View.VISIBLE);

			// The icon shows plus by default and minus when expanded. Because it is set only here,
			// it changes only when the row is bound again after the node is toggled.
			int drawableID = R.drawable.ic_plus_org;
			if (node.isExpanded()) {
				drawableID = R.drawable.ic_minus_org;
			}

			imgShowChild.setImageResource(drawableID);
		}
	}


}
