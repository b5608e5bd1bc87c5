package mm.bedamanagerfree14;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Rows of Fix_start_captain. The row root is a LinearLayout: children 0 to 5 show the player
 * (name, position, defence, passing, attacking, skill), child 6 is the captain CheckBox
 * (rb_onClick_cap) and child 7 the free-kick CheckBox (rb_onClick_fk). Both boxes carry the row
 * position as tag, and are checked from e.user's captain and free-kick ids, so
 * notifyDataSetChanged redraws a new pick.
 */
public class MyCustomAdapter_capt extends BaseAdapter {
	private ArrayList<Jogador> jogadores;
	private Estrutura e;
	private LayoutInflater mInflater;
	public MyCustomAdapter_capt(Context context, ArrayList<Jogador> results, Estrutura e) {
		jogadores = results;
		this.e = e;
		mInflater = LayoutInflater.from(context);
	}
	@Override
	public int getCount() {
		return jogadores.size();
	}
	@Override
	public Object getItem(int position) {
		return jogadores.get(position);
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// The inflater comes from the activity, so the XML onClick handlers resolve on it.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.captain_row, null);
			holder = new ViewHolder();
			holder.txtName = (TextView) convertView.findViewById(R.id.capt_name);
			holder.txtpos = (TextView) convertView.findViewById(R.id.capt_pos);
			holder.txtdef = (TextView) convertView.findViewById(R.id.capt_def);
			holder.txtpass = (TextView) convertView.findViewById(R.id.capt_pass);
			holder.txtattk = (TextView) convertView.findViewById(R.id.capt_att);
			holder.txtskill = (TextView) convertView.findViewById(R.id.capt_skill);
			holder.cb_cap = (CheckBox) convertView.findViewById(R.id.capt_cb_cap);
			holder.cb_fk = (CheckBox) convertView.findViewById(R.id.capt_cb_fk);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Jogador j = jogadores.get(position);
		holder.txtName.setText(j.getNome());
		holder.txtpos.setText(j.getPosicao());
		holder.txtdef.setText(Integer.toString(j.getDefence()));
		holder.txtpass.setText(Integer.toString(j.getPassing()));
		holder.txtattk.setText(Integer.toString(j.getAttacking()));
		holder.txtskill.setText(Integer.toString(j.getSkill()));
		// The handlers read the tag as the index into the same list.
		holder.cb_cap.setTag(Integer.valueOf(position));
		holder.cb_fk.setTag(Integer.valueOf(position));
		holder.cb_cap.setChecked(j.getIdj() == e.user.getId_capitao());
		holder.cb_fk.setChecked(j.getIdj() == e.user.getId_freekicker());
		return convertView;
	}
	static class ViewHolder {
		TextView txtName;
		TextView txtpos;
		TextView txtdef;
		TextView txtpass;
		TextView txtattk;
		TextView txtskill;
		CheckBox cb_cap;
		CheckBox cb_fk;
	}
}
