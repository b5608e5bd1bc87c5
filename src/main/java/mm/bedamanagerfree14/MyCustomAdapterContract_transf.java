package mm.bedamanagerfree14;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.text.NumberFormat;
import java.util.ArrayList;

/**
 * Result rows of the three transfer-market screens. The lists are parallel (index i = one player)
 * and are kept by reference, so the callers' clear/fill shows on the next redraw. Each row is a
 * TableRow: name, club, position, wage, then the button (child 4) whose android:onClick is the
 * screen's onClicklv.
 */
public class MyCustomAdapterContract_transf extends BaseAdapter {
	
	private ArrayList<String> clubs;
	private ArrayList<Integer> id_e;
	private ArrayList<Integer> id_j;
	private ArrayList<String> nomes;
	private ArrayList<String> posicoes;
	private ArrayList<Integer> salarios;
	private LayoutInflater mInflater;
	
	public MyCustomAdapterContract_transf(Context context, ArrayList<String> clubs, ArrayList<Integer> id_e,
			ArrayList<Integer> id_j, ArrayList<String> nomes, ArrayList<String> posicoes, ArrayList<Integer> salarios) {
		this.clubs = clubs;
		this.id_e = id_e;
		this.id_j = id_j;
		this.nomes = nomes;
		this.posicoes = posicoes;
		this.salarios = salarios;
		mInflater = LayoutInflater.from(context);
	}
	
	@Override
	public int getCount() {
		return nomes.size();
	}
	
	@Override
	public Object getItem(int position) {
		return id_j.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.transf_row, null);
			holder = new ViewHolder();
			holder.txtName = (TextView) convertView.findViewById(R.id.transf_row_name);
			holder.txtClub = (TextView) convertView.findViewById(R.id.transf_row_club);
			holder.txtpos = (TextView) convertView.findViewById(R.id.transf_row_pos);
			holder.txtwage = (TextView) convertView.findViewById(R.id.transf_row_wage);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.txtName.setText(nomes.get(position));
		// clubs holds the 48 names by team id - 1 once the caller has called fillClubs (it is
		// appended again on every search, so the first 48 stay in place). Before that it may be
		// empty, and the club cell stays blank.
		int id = id_e.get(position);
		if (id >= 1 && id <= clubs.size()) {
			holder.txtClub.setText(clubs.get(id - 1));
		} else {
			holder.txtClub.setText("");
		}
		holder.txtpos.setText(posicoes.get(position));
		holder.txtwage.setText(NumberFormat.getIntegerInstance().format(salarios.get(position)));
		return convertView;
	}
	
	static class ViewHolder {
		TextView txtName;
		TextView txtClub;
		TextView txtpos;
		TextView txtwage;
	}

}
