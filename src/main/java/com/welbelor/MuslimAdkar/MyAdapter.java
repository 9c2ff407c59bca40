/*
 * List adapter that shows one row per string in data, each with its text, a vote count, a favorite
 * checkbox, a like button and a share button. Rows are recycled through a ViewHolder stored as the
 * view's tag. The checkbox reads and toggles the row text in Database. The vote count and vote id
 * come from one of MainActivity's static parsers chosen by Type, except when Act equals "f" in any
 * case, where the count shows "0". Pressing like sends the row's vote id to a web service on a
 * background thread and shows a toast without waiting for the result.
 */
package com.welbelor.MuslimAdkar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class MyAdapter extends BaseAdapter {
	Context context;
	String[] data;

	/**
	 * Opened in the constructor and queried on every bind for the row's checkbox state.
	 */
	Database db;
	private String Act;
	/**
	 * Written by getView during each bind and copied into a final local before the like listener
	 * captures it, so every listener keeps the id from its own bind.
	 */
	String voteId="";
	/**
	 * Chooses the parser for votes and the category under which favorites are saved; a value
	 * outside the four switch cases leaves the vote text untouched.
	 */
	String Type;
	ListView listView;
	
	public MyAdapter(Context contextpass, String[] data,String Act,String Type) {
		context = contextpass;
		this.data = data;
		this.Act = Act;
		db = new Database(context);
		db.getReadableDatabase();
		this.Type=Type;
		
	}

	@Override
	public int getCount() {
		// If data is null, the exception is caught and the list reports zero rows.
		int s = 0;
		try {
			s = data.length;
		} catch (Exception e) {
		}

		return s;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	
    /**
     * Caches a row's child views so that a recycled row skips the findViewById lookups.
     */
    static class ViewHolder {
        TextView tx;
        TextView vote;
        CheckBox  flag;
        ImageButton share;
        ImageButton plus;
        ImageView like;
        
        
    }	
    
	
	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		 ViewHolder holder; 

		 
		// Inflate only when no recycled row is offered; with a null parent, the root's XML layout
		// params are not applied.
		if (convertView == null) {
		LayoutInflater inflater = (LayoutInflater) context
		.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		convertView = inflater.inflate(R.layout.contentitem, null);
		
		 holder = new ViewHolder();
         holder.tx  = (TextView) convertView.findViewById(R.id.txt);
         holder.vote  = (TextView) convertView.findViewById(R.id.vote);
         holder.flag = (CheckBox) convertView.findViewById(R.id.menu);
         holder.plus = (ImageButton) convertView.findViewById(R.id.Plus);
         holder.share = (ImageButton) convertView.findViewById(R.id.share);
         holder.like = (ImageView) convertView.findViewById(R.id.like);
         
         convertView.setTag(holder);		


		}

		else {
         holder = (ViewHolder) convertView.getTag();
		}


		holder.tx.setText(data[position]);
		final String msg=data[position];
		// Set on every bind, so a recycled row always shows the default like image.
		holder.like.setImageResource(R.drawable.like);

		if(Act.equalsIgnoreCase("f")){
			holder.vote.setText("0");
		}else{
			// Any exception from the parser lookup is swallowed, so the row keeps whatever vote
			// text it already had.
			try{
				switch (Type) {
				case "ayat":
					holder.vote.setText(MainActivity.ayatParser.getvote(position));
					voteId =  MainActivity.ayatParser.getid(position);
					break;
				case "adkar":
					holder.vote.setText(MainActivity.adkarParser.getvote(position));
					voteId =  MainActivity.adkarParser.getid(position);
					break;
				case "adkar2":
					holder.vote.setText(MainActivity.sabahParser.getvote(position));
					voteId =  MainActivity.sabahParser.getid(position);
					break;
				case "adkar3":
					holder.vote.setText(MainActivity.masaParser.getvote(position));
					voteId =  MainActivity.masaParser.getid(position);
					break;
				}
			
				
			}catch(Exception err){

			}
		}
		
		// Checked state is re-read from the database on every bind, keyed by the row text, because
		// the view may have shown another row before.
		holder.flag.setChecked(db.ischeked(msg));

				holder.flag.setOnClickListener(new View.OnClickListener() {
		    		public void onClick(View v) {
						// Toggle keyed on the message text: an existing favorite is removed.
						// Otherwise it is stored under "ayat" when Type is "ayat" and under
						// "adkar" for every other type, so "adkar2" and "adkar3" rows land in the
						// same category.
						if(db.ischeked(msg)){
							db.remove(msg);
						}else{
							if(Type.equals("ayat"))
								db.add(msg,Type);
							else
								db.add(msg,"adkar");
						}   			

		    		}
				});
		

				final String id = voteId;
				holder.plus.setOnClickListener(new View.OnClickListener() {  public void onClick(View v) {
				
					// Update vote +
					new Thread(new Runnable() {
						@Override
						public void run() {
							try {			
								// Network I/O runs off the main thread. The response is parsed as
								// XML only to complete the request, and its content is discarded;
								// failures are printed and otherwise ignored.
								URL url = new URL ("http://www.votes.example/WebeService/vote.php?id="+id+"&vot=1");
								DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
								DocumentBuilder db = dbf.newDocumentBuilder();	
								db.parse (new InputSource(url.openStream()));
							} catch (MalformedURLException e) {
								e.printStackTrace();
							} catch (ParserConfigurationException e) {
								e.printStackTrace();
							} catch (SAXException e) {
								e.printStackTrace();
							} catch (IOException e) {
								e.printStackTrace();
							}	
						}
					}).start();
					
				      // Shown at once, whether or not the request later succeeds.
				      Toast.makeText(v.getContext(), "Like +1", Toast.LENGTH_SHORT).show();
				  }
				});
		
		// Share Button
				holder.share.setOnClickListener(new View.OnClickListener() {  public void onClick(View v) {
		    		Intent shareIntent =new Intent(Intent.ACTION_SEND);
		    		shareIntent.setType("text/plain");
		    		// Shares the row text itself, not its vote id.
		    		shareIntent.putExtra(Intent.EXTRA_TEXT, msg);	    		 
		    	    v.getContext().startActivity(Intent.createChooser(shareIntent, "Share..."));
		    	  }
		    	  });
				
		   
		
		return convertView;
	}

	OnClickCheckBoxListener onClickCheckBoxListener;

	public void setOnClickCheckBoxListener(OnClickCheckBoxListener l) {
		onClickCheckBoxListener = l;
	}

	public interface OnClickCheckBoxListener {
		void OnClick(View v, String msg, int pos);
	}


}
