/*
 * List adapter that turns each Jogador in a given list into a row with name, position, defence,
 * passing, attack, skill, fitness, and games and goals this season. Recycled rows reuse a
 * ViewHolder stored as the row's tag, so findViewById runs only when a row is first inflated.
 */
package mm.bedamanagerfree14;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class MyCustomAdapter extends BaseAdapter {
	/**
	 * Replaced by the constructor's list, which is kept by reference, not copied; changes to that
	 * list show once notifyDataSetChanged is called.
	 */
	private ArrayList<Jogador> searchJogador  = new ArrayList <Jogador>();
	private LayoutInflater mInflater;
	public MyCustomAdapter(Context context,  ArrayList<Jogador> results) {
	searchJogador = results;
	mInflater = LayoutInflater.from(context);
	}
	@Override
	public int getCount() {
		return searchJogador.size();
	}
	@Override
	public Object getItem(int position) {
		return searchJogador.get(position);
	}
	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift when items are added or removed.
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A null convertView means there is no row to recycle: inflate one and cache its nine
		// labels. Inflating with a null parent leaves the root's layout_ attributes unapplied.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.field_players_row, null);
			holder = new ViewHolder();
			holder.txtName = (TextView) convertView.findViewById(R.id.field_name1);
			holder.txtpos = (TextView) convertView.findViewById(R.id.field_pos1);
			holder.txtdef = (TextView) convertView.findViewById(R.id.field_def1);
			holder.txtpass = (TextView) convertView.findViewById(R.id.field_pass1);
			holder.txtattk = (TextView) convertView.findViewById(R.id.field_att1);
			holder.txtskill = (TextView) convertView.findViewById(R.id.field_skill1);
			holder.txtfit = (TextView) convertView.findViewById(R.id.field_fit1);
			holder.txtg = (TextView) convertView.findViewById(R.id.field_Ng1);
			holder.txtgs = (TextView) convertView.findViewById(R.id.field_goals1);
			convertView.setTag(holder);
		} else {
		holder = (ViewHolder) convertView.getTag();
		}
		holder.txtName.setText(searchJogador.get(position).getNome());
		holder.txtpos.setText(searchJogador.get(position).getPosicao());
		holder.txtdef.setText(Integer.toString(searchJogador.get(position).getDefence()));
		holder.txtpass.setText(Integer.toString(searchJogador.get(position).getPassing()));
		holder.txtattk.setText(Integer.toString(searchJogador.get(position).getAttacking()));
		holder.txtskill.setText(Integer.toString(searchJogador.get(position).getSkill()));
		// The int cast drops any fractional part, e.g. a fitness of 87.9 shows as 87.
		holder.txtfit.setText(Integer.toString((int) searchJogador.get(position).getFitness()));
		holder.txtg.setText(Integer.toString(searchJogador.get(position).getJogos_epoca()));
		holder.txtgs.setText(Integer.toString(searchJogador.get(position).getGolos_epoca()));
		return convertView;
	}
	/**
	 * Static, so a holder keeps no reference to the adapter; there is one per inflated row.
	 */
	static class ViewHolder {
		 
		 TextView txtName;
		 TextView txtpos;
		 TextView txtdef;
		 TextView txtpass;
		 TextView txtattk;
		 TextView txtfit;
		 TextView txtg;
		 TextView txtgs;
		 TextView txtskill;
	   
	  }
	
}
