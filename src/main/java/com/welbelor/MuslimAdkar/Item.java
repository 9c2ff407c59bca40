/*
 * Holds one entry's id, text and vote, and getTag renders them as an XML fragment.
 */
package com.welbelor.MuslimAdkar;

public class Item {
    public String id;
    public String content_text;
    public String vote;

    public Item(String ingredients, String id, String vote){
        this.id=id;
        this.content_text=ingredients;
        this.vote=vote;
    }

    public Item() {

    }

    public String getTag(){
        String string= "<id>"+id+"</id>\n";
        // content_text is written under the ingredients tag, and each CDATA value gets a trailing
        // space.
        string+="<ingredients><![CDATA["+content_text+" ]]></ingredients>\n";
        string+="<vote><![CDATA["+vote+" ]]></vote>\n";
        return string;
    }
   }
