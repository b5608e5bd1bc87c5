package mm.bedamanagerfree14;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Rows of the rival's eleven on Game_user: position, name and overall. The caller's list is kept
 * by reference and shown in its order (GK, DEF, MED, ATK).
 */
public class MyCustomAdapterLU extends BaseAdapter {
	private ArrayList<Jogador> jogadores;
	private LayoutInflater mInflater;
	public MyCustomAdapterLU(Context context, ArrayList<Jogador> results) {
		jogadores = results;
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
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.lineup_row, null);
			holder = new ViewHolder();
			holder.txtpos = (TextView) convertView.findViewById(R.id.lu_pos);
			holder.txtName = (TextView) convertView.findViewById(R.id.lu_name);
			holder.txtoverall = (TextView) convertView.findViewById(R.id.lu_overall);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.txtpos.setText(jogadores.get(position).getPosicao());
		holder.txtName.setText(jogadores.get(position).getNome());
		// The int cast drops any fraction.
		holder.txtoverall.setText(Integer.toString((int) jogadores.get(position).getOverall()));
		return convertView;
	}
	static class ViewHolder {
		TextView txtpos;
		TextView txtName;
		TextView txtoverall;
	}
}
