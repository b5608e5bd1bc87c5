/*
 * Lists five save slots, labels each with the club stored in that slot, and resumes a saved game
 * when a filled slot is clicked. onCreate fills the club name list, then for each slot checks that
 * its file in app-private storage opens and reads the team id from it to label the button. Slot 0
 * uses salveiInfo.txt and slots 1 to 4 use salveiInfo1.txt to salveiInfo4.txt. onClick rebuilds a
 * Load_db and an Estrutura from the chosen slot's files, stores the result on the Application
 * object, starts Loading and closes this screen. Clicking a slot without a file only shows a
 * warning dialog.
 */
package mm.bedamanagerfree14;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class Saves extends Activity implements View.OnClickListener
{
	/**
	 * The five slot buttons: onClick tells slots apart by comparing the clicked view with these
	 * references, and onCreate sets each label from its slot's file.
	 */
	protected Button save0;
	protected Button save1;
	protected Button save2;
	protected Button save3;
	protected Button save4;
	/**
	 * Club names in team-id order: id n sits at index n-1, so findEquipa depends on fillClubs
	 * having run first.
	 */
	private ArrayList<String> clubs = new ArrayList<String>();
	/**
	 * Built only when a slot with a save file is clicked, then handed to the Application object
	 * before this screen finishes.
	 */
	private Estrutura gameState;
	
	/**
	 * Log tag used by the lifecycle callbacks at the end of the class.
	 */
	private String tag = "LifeCycleEvents";

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// setContentView must come before the findViewById calls below, or they find no views and
		// the buttons stay null.
		setContentView(R.layout.saves);
		
		save0 = (Button) findViewById(R.id.bt_save0);
		save1 = (Button) findViewById(R.id.bt_save_1);
		save2 = (Button) findViewById(R.id.bt_save2);
		save3 = (Button) findViewById(R.id.bt_save3);
		save4 = (Button) findViewById(R.id.bt_save4);
		
		// Filled before the slot labels are set, since findEquipa indexes this list.
		fillClubs();
		
		save0.setOnClickListener(this);
		save1.setOnClickListener(this);
		save2.setOnClickListener(this);
		save3.setOnClickListener(this);
		save4.setOnClickListener(this);
		
		// Each slot label takes two steps: an existence check on the slot's file, then the team id
		// from that file mapped to a club name. Slots 1 to 4 repeat this with their own methods.
		if(isSaveExiste0(this)==true)
		{
			int id_eq=this.loadInformacaoes0(this);
			String nome_eq = findEquipa(id_eq);
			save0.setText(nome_eq);
		}
		else
		{
			save0.setText("Empty slot");
		}

		
		if(isSaveExiste1(this)==true)
		{
			int id_eq=this.loadInformacaoes1(this);
			String nome_eq1 = findEquipa(id_eq);
			save1.setText(nome_eq1);
		}
		else
		{
			save1.setText("Empty slot");
		}
		
		
		if(isSaveExiste2(this)==true)
		{
			int id_eq=this.loadInformacaoes2(this);
			String nome_eq2 = findEquipa(id_eq);
			save2.setText(nome_eq2);
		}
		else
		{
			save2.setText("Empty slot");
		}
		
		
		if(isSaveExiste3(this)==true)
		{
			int id_eq=this.loadInformacaoes3(this);
			String nome_eq3 = findEquipa(id_eq);
			save3.setText(nome_eq3);
		}
		else
		{
			save3.setText("Empty slot");
		}
		
		
		if(isSaveExiste4(this)==true)
		{
			int id_eq=this.loadInformacaoes4(this);
			String nome_eq4 = findEquipa(id_eq);
			save4.setText(nome_eq4);
		}
		else
		{
			save4.setText("Empty slot");
		}
	}
	
	/**
	 * Appends 48 names, and their order is the id mapping: id 1 is "FC Barcelona" and id 48 is
	 * "Besiktas JK". onCreate calls it once for each created screen.
	 */
	public void fillClubs()
	{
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
	
	public String findEquipa(int id_e)
	{
		// Ids are 1-based: id 1 reads index 0 ("FC Barcelona") and id 3 reads index 2 ("Real
		// Madrid FC"). Only ids 1 to 48 fall inside the list filled by fillClubs; the -1 of a
		// file with no line shows the slot as empty.
		if(id_e == -1)
			return "Empty slot";
		return clubs.get(id_e-1);
	}
	
	/**
	 * Returns the team id stored in slot 0's file, read as the third '|'-separated field of a
	 * line. Every line is parsed and each one overwrites the result, so the last line wins. For a
	 * file holding "x|y|7", the split gives ["x","y","7"] and the method returns 7. A missing file
	 * or a file with no lines leaves the starting -1.
	 */
	public int loadInformacaoes0(Context c)
	{
		InputStream instream;
		int id_eq_player = -1;
		try 
		{
			instream = c.openFileInput("salveiInfo.txt");
			if(instream != null)
			{
				InputStreamReader inputreader = new InputStreamReader(instream);
				BufferedReader buffreader = new BufferedReader(inputreader);
				String line;
				try
				{
					while((line = buffreader.readLine()) != null)
					{

						// split takes a regex, so the pipe is escaped; an unescaped "|" would
						// match the empty string and split between every character.
						String[] stringArray = line.split("\\|");
						// A line with fewer than three fields throws
						// ArrayIndexOutOfBoundsException, and a non-numeric third field throws
						// NumberFormatException; neither is caught in this method.
						id_eq_player=Integer.parseInt(stringArray[2]);
					}
					
				} 
				catch (IOException e)
				{
					// A read error keeps whatever id the earlier lines gave, and the stream is
					// still closed below.
					e.printStackTrace();
				}
			}
			try
			{
				instream.close();
			} 
			catch (IOException e)
			{
				System.out.println("txt_info_nao_fechado");
				e.printStackTrace();
			}
		}
		catch (FileNotFoundException e)
		{
			// Reached when the slot has no file; the method then returns -1.
			System.out.println("file not found(Estrutura_info)");
		}
		
		return id_eq_player;
	}
	
	/**
	 * Same reading as loadInformacaoes0, on salveiInfo1.txt for slot 1.
	 */
	public int loadInformacaoes1(Context c)
	{
		InputStream instream;
		int id_eq_player = -1;
		try 
		{
			instream = c.openFileInput("salveiInfo1.txt");
			if(instream != null)
			{
				InputStreamReader inputreader = new InputStreamReader(instream);
				BufferedReader buffreader = new BufferedReader(inputreader);
				String line;
				try 
				{
					while((line = buffreader.readLine()) != null)
					{

						String[] stringArray = line.split("\\|");
						id_eq_player=Integer.parseInt(stringArray[2]);
					}
					
				} 
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
			try
			{
				instream.close();
			} 
			catch (IOException e)
			{
				System.out.println("txt_info_nao_fechado");
				e.printStackTrace();
			}
		}
		catch (FileNotFoundException e)
		{
			System.out.println("file not found(Estrutura_info)");
		}
		
		return id_eq_player;
	}
	
	/**
	 * Same reading as loadInformacaoes0, on salveiInfo2.txt for slot 2.
	 */
	public int loadInformacaoes2(Context c)
	{
		InputStream instream;
		int id_eq_player = -1;
		try 
		{
			instream = c.openFileInput("salveiInfo2.txt");
			if(instream != null)
			{
				InputStreamReader inputreader = new InputStreamReader(instream);
				BufferedReader buffreader = new BufferedReader(inputreader);
				String line;
				try 
				{
					while (( line = buffreader.readLine()) != null)
					{

						String[] stringArray = line.split("\\|");
						id_eq_player=Integer.parseInt(stringArray[2]);
					}
					
				} 
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
			try 
			{
				instream.close();
			} 
			catch (IOException e)
			{
				System.out.println("txt_info_nao_fechado");
				e.printStackTrace();
			}
		}
		catch (FileNotFoundException e)
		{
			System.out.println("file not found(Estrutura_info)");
		}
		
		return id_eq_player;
	}
	
	/**
	 * Same reading as loadInformacaoes0, on salveiInfo3.txt for slot 3.
	 */
	public int loadInformacaoes3(Context c)
	{
		InputStream instream;
		int id_eq_player = -1;
		try 
		{
			instream = c.openFileInput("salveiInfo3.txt");
			if(instream != null)
			{
				InputStreamReader inputreader = new InputStreamReader(instream);
				BufferedReader buffreader = new BufferedReader(inputreader);
				String line;
				try 
				{
					while((line = buffreader.readLine()) != null)
					{

						String[] stringArray = line.split("\\|");
						id_eq_player=Integer.parseInt(stringArray[2]);
					}
					
				} 
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
			try 
			{
				instream.close();
			}
			catch (IOException e)
			{
				System.out.println("txt_info_nao_fechado");
				e.printStackTrace();
			}
		}
		catch (FileNotFoundException e)
		{
			System.out.println("file not found(Estrutura_info)");
		}
		
		return id_eq_player;
	}
	
	/**
	 * Same reading as loadInformacaoes0, on salveiInfo4.txt for slot 4.
	 */
	public int loadInformacaoes4(Context c)
	{
		InputStream instream;
		int id_eq_player = -1;
		try 
		{
			instream = c.openFileInput("salveiInfo4.txt");
			if(instream != null)
			{
				InputStreamReader inputreader = new InputStreamReader(instream);
				BufferedReader buffreader = new BufferedReader(inputreader);
				String line;
				try 
				{
					while((line = buffreader.readLine()) != null)
					{

						String[] stringArray = line.split("\\|");
						id_eq_player=Integer.parseInt(stringArray[2]);
					}
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
			try 
			{
				instream.close();
			}
			catch (IOException e)
			{
				System.out.println("txt_info_nao_fechado");
				e.printStackTrace();
			}
		}
		catch (FileNotFoundException e)
		{
			System.out.println("file not found(Estrutura_info)");
		}
		
		return id_eq_player;
	}
	
	/**
	 * Reports whether slot 0's file can be opened. The stream is closed at once and nothing is
	 * read, so an empty file still counts as an existing save.
	 */
	public boolean isSaveExiste0(Context c)
	{
		InputStream instream;
		boolean existe = false;
		try 
		{
			instream = c.openFileInput("salveiInfo.txt");
			try 
			{
				instream.close();
			} 
			catch (IOException e)
			{
				System.out.println("txt_info_nao_fechado");
				e.printStackTrace();
			}
			// Set even when close fails, since opening the file already showed that it exists.
			existe = true;
		}
		catch (FileNotFoundException e)
		{
			System.out.println("file not found(Estrutura_info)");
		}
		
		return existe;
	}
	
	/**
	 * Same check as isSaveExiste0, on salveiInfo1.txt.
	 */
	public boolean isSaveExiste1(Context c)
	{
		InputStream instream;
		boolean existe = false;
		try
		{
			instream = c.openFileInput("salveiInfo1.txt");
			try
			{
				instream.close();
			}
			catch (IOException e)
			{
				System.out.println("txt_info_nao_fechado");
				e.printStackTrace();
			}
			existe = true;
		}
		catch (FileNotFoundException e)
		{
			System.out.println("file not found(Estrutura_info)");
		}
		
		return existe;
	}
	
	/**
	 * Same check as isSaveExiste0, on salveiInfo2.txt.
	 */
	public boolean isSaveExiste2(Context c)
	{
		InputStream instream;
		boolean existe = false;
		try 
		{
			instream = c.openFileInput("salveiInfo2.txt");
			try
			{
				instream.close();
			}
			catch (IOException e)
			{
				System.out.println("txt_info_nao_fechado");
				e.printStackTrace();
			}
			existe = true;
		}
		catch (FileNotFoundException e)
		{
			System.out.println("file not found(Estrutura_info)");
		}
		
		return existe;
	}
	
	/**
	 * Same check as isSaveExiste0, on salveiInfo3.txt.
	 */
	public boolean isSaveExiste3(Context c)
	{
		InputStream instream;
		boolean existe = false;
		try 
		{
			instream = c.openFileInput("salveiInfo3.txt");
			try 
			{
				instream.close();
			}
			catch (IOException e)
			{
				System.out.println("txt_info_nao_fechado");
				e.printStackTrace();
			}
			existe = true;
		}
		catch (FileNotFoundException e)
		{
			System.out.println("file not found(Estrutura_info)");
		}
		
		return existe;
	}
	
	/**
	 * Same check as isSaveExiste0, on salveiInfo4.txt.
	 */
	public boolean isSaveExiste4(Context c)
	{
		InputStream instream;
		boolean existe = false;
		try 
		{
			instream = c.openFileInput("salveiInfo4.txt");
			try 
			{
				instream.close();
			}
			catch (IOException e)
			{
				System.out.println("txt_info_nao_fechado");
				e.printStackTrace();
			}
			existe = true;
		}
		catch (FileNotFoundException e)
		{
			System.out.println("file not found(Estrutura_info)");
		}
		
		return existe;
	}
	
	/**
	 * Each branch compares the clicked view with one slot button. For a slot with a file it
	 * rebuilds the game from that slot's data in a fixed order: four Load_db loads with the slot's
	 * suffix, then loadPlanteis and OrdenarClassificacao. After that an Estrutura is built on the
	 * db and filled from the slot's info and results files. Empty slots only show the warning.
	 */
	public void onClick(View v)
	{
		if (v==save0)
		{
			if(isSaveExiste0(this)==true)
			{
				Load_db db = new Load_db();
				db.load_equipas_continue(this);
				db.load_treinadores_continue(this);
				db.load_estadios_continue(this);
				db.load_jogadores_continue(this);
				db.loadPlanteis();
				db.OrdenarClassificacao();
				// Built only after every db call above, so the Estrutura receives the fully
				// prepared db.
				gameState= new Estrutura(1,1,db);
				gameState.loadInformacaoes(this);
				gameState.loadResultados_continue(this);
				gameState.loadResultados_continue_taca(this);
				Intent i = new Intent(this,Loading.class);
				// startActivity only queues the launch; Loading is created after this handler
				// returns, so the state stored on the next line is in place before then.
				startActivity(i);
				((PassarEstrutura)this.getApplication()).setSomeVariable(gameState);
				// The club names only serve the slot labels, and finish() below closes this
				// screen.
				clubs.clear();
				// Passes the slot index, 0 here, to the state object; the other branches pass 1 to
				// 4.
				gameState.setGravacao(0);
				finish();
			}
			else
			{
				showPopUp();
			}
		}
		// Slot 1 uses the methods suffixed 1 and passes 1 to setGravacao; slots 2 to 4 follow the
		// same pattern with their own suffix.
		if (v==save1)
		{
			if(isSaveExiste1(this)==true)
			{
				Load_db db = new Load_db();
				db.load_equipas_continue1(this);
				db.load_treinadores_continue1(this);
				db.load_estadios_continue1(this);
				db.load_jogadores_continue1(this);
				db.loadPlanteis();
				db.OrdenarClassificacao();
				gameState= new Estrutura(1,1,db);
				gameState.loadInformacaoes1(this);
				gameState.loadResultados_continue1(this);
				gameState.loadResultados_continue_taca1(this);
				Intent i = new Intent(this,Loading.class);
				((PassarEstrutura)this.getApplication()).setSomeVariable(gameState);
				startActivity(i);
				clubs.clear();
				gameState.setGravacao(1);
				finish();
			}
			else
			{
				showPopUp();
			}
		}
		if (v==save2)
		{
			if(isSaveExiste2(this)==true)
			{
		
				Load_db db = new Load_db();
				db.load_equipas_continue2(this);
				db.load_treinadores_continue2(this);
				db.load_estadios_continue2(this);
				db.load_jogadores_continue2(this);
				db.loadPlanteis();
				db.OrdenarClassificacao();
				gameState= new Estrutura(1,1,db);
				gameState.loadInformacaoes2(this);
				gameState.loadResultados_continue2(this);
				gameState.loadResultados_continue_taca2(this);
				Intent i = new Intent(this,Loading.class);
				((PassarEstrutura)this.getApplication()).setSomeVariable(gameState);
				startActivity(i);
				clubs.clear();
				gameState.setGravacao(2);
				finish();

			}
			else
			{
				showPopUp();
			}
		}
		if (v==save3)
		{
			if(isSaveExiste3(this)==true)
			{
				Load_db db = new Load_db();
				db.load_equipas_continue3(this);
				db.load_treinadores_continue3(this);
				db.load_estadios_continue3(this);
				db.load_jogadores_continue3(this);
				db.loadPlanteis();
				db.OrdenarClassificacao();
				gameState= new Estrutura(1,1,db);
				gameState.loadInformacaoes3(this);
				gameState.loadResultados_continue3(this);
				gameState.loadResultados_continue_taca3(this);
				Intent i = new Intent(this,Loading.class);
				((PassarEstrutura)this.getApplication()).setSomeVariable(gameState);
				startActivity(i);
				clubs.clear();
				gameState.setGravacao(3);
				finish();
			}
			else
			{
				showPopUp();
			}
		}
		if (v==save4)
		{
			if(isSaveExiste4(this)==true)
			{
				Load_db db = new Load_db();
				db.load_equipas_continue4(this);
				db.load_treinadores_continue4(this);
				db.load_estadios_continue4(this);
				db.load_jogadores_continue4(this);
				db.loadPlanteis();
				db.OrdenarClassificacao();
				gameState= new Estrutura(1,1,db);
				gameState.loadInformacaoes4(this);
				gameState.loadResultados_continue4(this);
				gameState.loadResultados_continue_taca4(this);
				Intent i = new Intent(this,Loading.class);
				((PassarEstrutura)this.getApplication()).setSomeVariable(gameState);
				clubs.clear();
				gameState.setGravacao(4);
				// Here setGravacao runs before startActivity; either order reaches the same
				// object, since the Application already holds it.
				startActivity(i);
				finish();
			}
			else
			{
				showPopUp();
			}
		}
	}
	
	/**
	 * Warning dialog shown when a clicked slot has no save file.
	 */
	private void showPopUp()
	{
		  AlertDialog.Builder helpBuilder = new AlertDialog.Builder(this);
		  helpBuilder.setTitle("Warning!");
		  helpBuilder.setMessage("Empty slot");
		  helpBuilder.setPositiveButton("Close",
		    new DialogInterface.OnClickListener()
		    {
		            // Left empty: an AlertDialog button dismisses the dialog by itself, so Close
		            // needs no further action.
		            public void onClick(DialogInterface dialog,
		                    int which)
		            {
		               
		            }
		    }   
		  );
		    AlertDialog helpDialog = helpBuilder.create();
		    helpDialog.show();
	  		
	}
	
	@Override
	  public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back is consumed by returning true, so this screen cannot be left with the back key;
		// other keys get the default handling.
		if(keyCode==KeyEvent.KEYCODE_BACK)
	 	{
		   return true;
	 	}
	    return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Like the callbacks that follow, it calls through to the superclass and writes a debug line
	 * under the tag.
	 */
	@Override
    public void onStart()
	{
       super.onStart();
       Log.d(tag, "In the onStart() event");
    }
     public void onRestart()
     {
       super.onRestart();
       Log.d(tag, "In the onRestart() event");
    }
    public void onResume()
    {
       super.onResume();
       Log.d(tag, "In the onResume() event");
    }
     
     public void onPause()
     {
       super.onPause();
       Log.d(tag, "In the onPause() event");
    }
     public void onStop()
     {
       super.onStop();
       Log.d(tag, "In the onStop() event");
    }
     public void onDestroy()
     {
       super.onDestroy();
       Log.d(tag, "In the onDestroy() event");
    }
}
