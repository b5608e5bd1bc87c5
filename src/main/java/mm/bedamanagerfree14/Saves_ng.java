package mm.bedamanagerfree14;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Slot picker. Each of the five buttons shows the club stored in its save file, or "Empty slot",
 * and opens Start_a_game with the slot index.
 */
public class Saves_ng extends Activity implements View.OnClickListener{


		//declarar os botoes 

		protected 			Button 					save0; 
		protected 			Button 					save1; 
		protected 			Button 					save2; 
		protected 			Button 					save3; 
		protected 			Button 					save4; 

		// tv

		private 			TextView 				tv;

		//tag do log

		private 			String 					tag = "LifeCycleEvents2"; 		
		private				ArrayList<String>		clubs = new ArrayList<String>();


		public void onCreate (Bundle savedInstanceState){

			super.onCreate(savedInstanceState);

			// setContentView 

			setContentView(R.layout.saves);

			// buscar os butoes 

			save0 = 										(Button)findViewById(R.id.bt_save0); 
			save1 = 										(Button)findViewById(R.id.bt_save_1); 
			save2 = 										(Button)findViewById(R.id.bt_save2); 
			save3 = 										(Button)findViewById(R.id.bt_save3); 
			save4 = 										(Button)findViewById(R.id.bt_save4);

			// buscar a text view 

			tv = 											(TextView)findViewById(R.id.save_titulo);
			tv.setText("Select savegame slot"); 
			
			// The clubs list must be filled before the slot labels below call findEquipa.
			fillClubs(); 
			
			// dar um onclick listener aos botoes 


			save0.setOnClickListener(this);
			save1.setOnClickListener(this);
			save2.setOnClickListener(this);
			save3.setOnClickListener(this);
			save4.setOnClickListener(this);	
			
			// A slot's file is read only after its existence check passes. Each pair of calls
			// opens the same file name for that slot.
			if(isSaveExiste0(this)) {
				int id_eq = loadInformacaoes0(this); 
				String nome_eq = findEquipa(id_eq);
				save0.setText(nome_eq);
			}else{
				save0.setText("Empty slot");
			}

			if(isSaveExiste1(this)) {
				int id_eq = loadInformacaoes1(this); 
				String nome_eq = findEquipa(id_eq);
				save1.setText(nome_eq);
			}else{
				save1.setText("Empty slot");
			}

			if(isSaveExiste2(this)) {
				int id_eq = loadInformacaoes2(this); 
				String nome_eq = findEquipa(id_eq);
				save2.setText(nome_eq);
			}else{
				save2.setText("Empty slot");
			}

			if(isSaveExiste3(this)) {
				int id_eq = loadInformacaoes3(this); 
				String nome_eq = findEquipa(id_eq);
				save3.setText(nome_eq);
			}else{
				save3.setText("Empty slot");
			}

			if(isSaveExiste4(this)) {
				int id_eq = loadInformacaoes4(this); 
				String nome_eq = findEquipa(id_eq);
				save4.setText(nome_eq);
			}else{
				save4.setText("Empty slot");
			}


		}
		

		
		/**
		 * Ids are 1-based: id 1 gives index 0 ("FC Barcelona") and id 48 gives index 47. The -1
		 * that loadInformacaoes returns for a file with no line shows the slot as empty.
		 */
		public String findEquipa(int id_e){
			if(id_e == -1)
				return "Empty slot";
			return clubs.get(id_e - 1);
		}
		
		/**
		 * List order is the club id mapping: the club at index i has id i + 1, so the 48 entries
		 * must not be reordered or have entries inserted without matching the ids in the save
		 * files.
		 */
		public void fillClubs(){
			clubs.add("FC Barcelona"); 	
			clubs.add("Bayern München"); 	
			clubs.add("Real Madrid FC"); 	
			clubs.add("Juventus FC"); 	
			clubs.add("Manchester City"); 
			clubs.add("Chelsea FC"); 	
			clubs.add("Manchester United");
			clubs.add("Borussia Dortmund");
			clubs.add("Internazionale FC");
			clubs.add("AC Milan"); 	
			clubs.add("Paris Saint-Germain");
			clubs.add("Arsenal FC");	
			clubs.add("Atlético de Madrid");
			clubs.add("AS Roma");	
			clubs.add("Tottenham Hotspur");
			clubs.add("SSC Napoli");	
			clubs.add("Valencia FC");	
			clubs.add("SL Benfica");	
			clubs.add("Liverpool FC");	
			clubs.add("FC Zenit");	
			clubs.add("ACF Fiorentina");
			clubs.add("FC Porto"); 
			clubs.add("Newcastle United");
			clubs.add("SS Lazio");	
			clubs.add("Athletic Bilbao");	
			clubs.add("Everton FC");	
			clubs.add("Shakhtar Donetsk");
			clubs.add("Galatasaray SK"); 
			clubs.add("Sevilla FC");	
			clubs.add("FC Rubin Kazan");
			clubs.add("FC Dynamo Kyiv");
			clubs.add("Ol. de Marseille");
			clubs.add("Fenerbahce SK");
			clubs.add("Celtic FC"); 
			clubs.add("FC Schalke 04");
			clubs.add("AS Mónaco"); 	
			clubs.add("Ajax FC"); 
			clubs.add("CSKA Moskva");
			clubs.add("Olympiacos FC");
			clubs.add("Ol. Lyonnais");	
			clubs.add("PSV Eindhoven");
			clubs.add("Málaga CF"); 
			clubs.add("Bayer Leverkusen");	
			clubs.add("RSC Anderlecht");	
			clubs.add("Sporting CP");	
			clubs.add("VfB Stuttgart");	
			clubs.add("FC Basel"); 
			clubs.add("Besiktas JK"); 
		}

		/**
		 * Slot 0 reads "salveiInfo.txt" with no digit, while slots 1-4 read "salveiInfoN.txt". The
		 * name must stay the same as in isSaveExiste0.
		 */
		public int loadInformacaoes0(Context context) {
			/*Cria a variavel que guarda o id da equipa do user*/
			int id_eq_player = -1;
			try {
				InputStream instream = context.openFileInput("salveiInfo.txt");
				/*Verifica se o ficheiro existe*/
				if (instream != null) {
					InputStreamReader inputreader = new InputStreamReader(instream);
					BufferedReader buffreader = new BufferedReader(inputreader);
					String line;
					try {
						// Every line is parsed and each one overwrites id_eq_player, so the value from
						// the last line wins. An empty file leaves -1.
						while ((line = buffreader.readLine()) != null) {
							/*O id da equipa do utilizador está separado por '|' então separa-se com um String.Split e guarda-se a posição do array correta*/
							String[] vec = line.split("\\|");
							// The third '|' field holds the club id. For example, "x|y|7" gives 7.
							// A line with fewer than three fields throws
							// ArrayIndexOutOfBoundsException, and a field that is not a number
							// throws NumberFormatException; neither is caught here.
							id_eq_player = Integer.parseInt(vec[2]); 
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				try {
					instream.close();
				} catch (IOException e) {
					System.out.println("txt_info_nao_fechado");
					e.printStackTrace();
				}
			} catch (FileNotFoundException e) {
				// A missing file is only logged, and the method returns -1.
				System.out.println("file not found(Estrutura_info)");
			}

			return id_eq_player;
		}
		
		
		public int loadInformacaoes1(Context context) {
			/*Cria a variavel que guarda o id da equipa do user*/
			int id_eq_player = -1;
			try {
				InputStream instream = context.openFileInput("salveiInfo1.txt");
				/*Verifica se o ficheiro existe*/
				if (instream != null) {
					InputStreamReader inputreader = new InputStreamReader(instream);
					BufferedReader buffreader = new BufferedReader(inputreader);
					String line;
					try {
						while ((line = buffreader.readLine()) != null) {
							/*O id da equipa do utilizador está separado por '|' então separa-se com um String.Split e guarda-se a posição do array correta*/
							String[] vec = line.split("\\|");
							id_eq_player = Integer.parseInt(vec[2]); 
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				try {
					instream.close();
				} catch (IOException e) {
					System.out.println("txt_info_nao_fechado");
					e.printStackTrace();
				}
			} catch (FileNotFoundException e) {
				System.out.println("file not found(Estrutura_info)");
			}

			return id_eq_player;
		}
		
		public int loadInformacaoes2(Context context) {
			/*Cria a variavel que guarda o id da equipa do user*/
			int id_eq_player = -1;
			try {
				InputStream instream = context.openFileInput("salveiInfo2.txt");
				/*Verifica se o ficheiro existe*/
				if (instream != null) {
					InputStreamReader inputreader = new InputStreamReader(instream);
					BufferedReader buffreader = new BufferedReader(inputreader);
					String line;
					try {
						while ((line = buffreader.readLine()) != null) {
							/*O id da equipa do utilizador está separado por '|' então separa-se com um String.Split e guarda-se a posição do array correta*/
							String[] vec = line.split("\\|");
							id_eq_player = Integer.parseInt(vec[2]); 
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				try {
					instream.close();
				} catch (IOException e) {
					System.out.println("txt_info_nao_fechado");
					e.printStackTrace();
				}
			} catch (FileNotFoundException e) {
				System.out.println("file not found(Estrutura_info)");
			}

			return id_eq_player;
		}
		
		public int loadInformacaoes3(Context context) {
			/*Cria a variavel que guarda o id da equipa do user*/
			int id_eq_player = -1;
			try {
				InputStream instream = context.openFileInput("salveiInfo3.txt");
				/*Verifica se o ficheiro existe*/
				if (instream != null) {
					InputStreamReader inputreader = new InputStreamReader(instream);
					BufferedReader buffreader = new BufferedReader(inputreader);
					String line;
					try {
						while ((line = buffreader.readLine()) != null) {
							/*O id da equipa do utilizador está separado por '|' então separa-se com um String.Split e guarda-se a posição do array correta*/
							String[] vec = line.split("\\|");
							id_eq_player = Integer.parseInt(vec[2]); 
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				try {
					instream.close();
				} catch (IOException e) {
					System.out.println("txt_info_nao_fechado");
					e.printStackTrace();
				}
			} catch (FileNotFoundException e) {
				System.out.println("file not found(SALVEI INFO3)");
			}

			return id_eq_player;
		}
		
		public int loadInformacaoes4(Context context) {
			/*Cria a variavel que guarda o id da equipa do user*/
			int id_eq_player = -1;
			try {
				InputStream instream = context.openFileInput("salveiInfo4.txt");
				/*Verifica se o ficheiro existe*/
				if (instream != null) {
					InputStreamReader inputreader = new InputStreamReader(instream);
					BufferedReader buffreader = new BufferedReader(inputreader);
					String line;
					try {
						while ((line = buffreader.readLine()) != null) {
							/*O id da equipa do utilizador está separado por '|' então separa-se com um String.Split e guarda-se a posição do array correta*/
							String[] vec = line.split("\\|");
							id_eq_player = Integer.parseInt(vec[2]); 
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				try {
					instream.close();
				} catch (IOException e) {
					System.out.println("txt_info_nao_fechado");
					e.printStackTrace();
				}
			} catch (FileNotFoundException e) {
				System.out.println("file not found(SALVEI INFO4)");
			}

			return id_eq_player;
		}
		
		/**
		 * A slot counts as present when its file opens. Only FileNotFoundException marks it
		 * absent, so an empty or unreadable file still counts as a save.
		 */
		public boolean isSaveExiste0(Context context) {
			
			boolean existefile = true; 
			
			try {
				InputStream instream = context.openFileInput("salveiInfo.txt");
				try {
					instream.close();
				} catch (IOException e) {
					System.out.println("txt_info_nao_fechado");
					e.printStackTrace();
				}
			} catch (FileNotFoundException e) {
				System.out.println("file not found(Estrutura_info)");
				existefile = false;
			}
			return existefile;
		}
		
		public boolean isSaveExiste1(Context context) {
			
			boolean existefile = true; 
			
			try {
				InputStream instream = context.openFileInput("salveiInfo1.txt");
				try {
					instream.close();
				} catch (IOException e) {
					System.out.println("txt_info_nao_fechado");
					e.printStackTrace();
				}
			} catch (FileNotFoundException e) {
				System.out.println("file not found(Estrutura_info)");
				existefile = false;
			}
			return existefile;
		}
		
		public boolean isSaveExiste2(Context context) {
			
			boolean existefile = true; 
			
			try {
				InputStream instream = context.openFileInput("salveiInfo2.txt");
				try {
					instream.close();
				} catch (IOException e) {
					System.out.println("txt_info_nao_fechado");
					e.printStackTrace();
				}
			} catch (FileNotFoundException e) {
				System.out.println("file not found(Estrutura_info)");
				existefile = false;
			}
			return existefile;
		}
		
		public boolean isSaveExiste3(Context context) {
			
			boolean existefile = true; 
			
			try {
				InputStream instream = context.openFileInput("salveiInfo3.txt");
				try {
					instream.close();
				} catch (IOException e) {
					System.out.println("txt_info_nao_fechado");
					e.printStackTrace();
				}
			} catch (FileNotFoundException e) {
				System.out.println("file not found(Estrutura_info)");
				existefile = false;
			}
			return existefile;
		}
		
		public boolean isSaveExiste4(Context context) {
			
			boolean existefile = true; 
			
			try {
				InputStream instream = context.openFileInput("salveiInfo4.txt");
				try {
					instream.close();
				} catch (IOException e) {
					System.out.println("txt_info_nao_fechado");
					e.printStackTrace();
				}
			} catch (FileNotFoundException e) {
				System.out.println("file not found(Estrutura_info)");
				existefile = false;
			}
			return existefile;
		}

		/**
		 * The slot index 0-4 goes to Start_a_game under the key "gravac". finish() removes this
		 * screen, so Back does not return to the picker.
		 */
		public void onClick(View v) {
			
			if (v ==save0){
				// criar o Intent para trocar de ecra 
				Intent i = new Intent(this , Start_a_game.class);
				i.putExtra("gravac", 0); 
				startActivity(i); 
				this.finish();
			}

			if (v ==save1){
				// criar o Intent para trocar de ecra 
				Intent i = new Intent(this , Start_a_game.class);
				i.putExtra("gravac", 1); 
				startActivity(i); 
				this.finish();
			}

			if (v ==save2){
				// criar o Intent para trocar de ecra 
				Intent i = new Intent(this , Start_a_game.class);
				i.putExtra("gravac", 2); 
				startActivity(i); 
				this.finish();
			}

			if (v ==save3){
				// criar o Intent para trocar de ecra 
				Intent i = new Intent(this , Start_a_game.class);
				i.putExtra("gravac", 3); 
				startActivity(i); 
				this.finish();
			}

			if (v ==save4){
				// criar o Intent para trocar de ecra 
				Intent i = new Intent(this , Start_a_game.class);
				i.putExtra("gravac", 4); 
				startActivity(i); 
				this.finish();
			}

		}

		//dar o override aos metodos 

		public void onStart() { 
			// The lifecycle overrides only log under tag and then defer to Activity.
			super.onStart(); 
			Log.d(tag, "In the onStart() event"); 
		} 

		public void onRestart() { 
			super.onRestart(); 
			Log.d(tag, "In the onRestart() event"); 
		} 

		public void onResume() { 
			super.onResume(); 
			Log.d(tag, "In the onResume() event"); 
		} 

		public void onPause() {
			super.onPause(); 
			Log.d(tag, "In the onPause() event"); 
		}
		
		public void onStop() { 
			super.onStop();
			Log.d(tag, "In the onStop() event");
		} 
		public void onDestroy() { 
			super.onDestroy(); 
			Log.d(tag, "In the onDestroy() event");
		} 
}
