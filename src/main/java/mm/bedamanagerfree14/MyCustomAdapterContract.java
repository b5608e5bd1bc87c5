/*
 * List adapter for contract rows: each Jogador shows name, position, wage and transfer value, plus
 * a sell button. Rows are recycled through a ViewHolder kept as the view's tag. Wage and value are
 * formatted as grouped integers in the default locale. The adapter attaches no listener to the
 * sell button.
 */
package mm.bedamanagerfree14;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import java.text.NumberFormat;
import java.util.ArrayList;

public class MyCustomAdapterContract extends BaseAdapter {
	/**
	 * Held by reference, not copied; positions index straight into it, so it must not shrink
	 * without notifyDataSetChanged.
	 */
	private ArrayList<Jogador> searchJogador;
	private LayoutInflater mInflater;
	
	
	public MyCustomAdapterContract(Context context, ArrayList<Jogador> results) {
		searchJogador = results;
		mInflater = LayoutInflater.from(context);
	}
	
	
	public int getCount() {
		return searchJogador.size();
	}


	
	public Object getItem(int position) {
		return searchJogador.get(position);
	}


	
	public long getItemId(int position) {
		// The id is the position, so it changes when rows are added or removed.
		return position;
	}


	
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
			// Only a new row is inflated and has its five views looked up; a recycled row reuses
			// the holder from its tag.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.player_ctc_row, null);
				holder = new ViewHolder();
				holder.txtName = (TextView) convertView.findViewById(R.id.c_name);
				holder.txtpos = (TextView) convertView.findViewById(R.id.c_pos);
				holder.txtwage = (TextView) convertView.findViewById(R.id.c_wage);
				holder.txtvalue = (TextView) convertView.findViewById(R.id.c_tvalue);
				holder.bt_sell = (Button) convertView.findViewById(R.id.bt_c_sell);
            
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			
			holder.txtName.setText(searchJogador.get(position).getNome());
			holder.txtpos.setText(searchJogador.get(position).getPosicao());
			// e.g. a wage of 12500 shows as 12,500 in an English locale.
			holder.txtwage.setText(NumberFormat.getIntegerInstance().format(searchJogador.get(position).getSalario()));
			holder.txtvalue.setText(NumberFormat.getIntegerInstance().format(searchJogador.get(position).getValor()));
			holder.bt_sell.isClickable();
			
		
			return convertView;
	}



	static class ViewHolder {
            Button bt_sell;
            TextView txtName;
            TextView txtpos;
            TextView txtwage;
            TextView txtvalue;
         
	}

}
