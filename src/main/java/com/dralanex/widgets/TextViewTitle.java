/*
 * Custom view that draws a filled rectangle and a triangle in one fill color, with a line of text
 * over them, all read from styled attributes. The shapes and text position use fixed pixel
 * coordinates rather than the view's measured size.
 */
package com.dralanex.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.dralanex.R;

public class TextViewTitle extends View{

	Paint paint=new Paint();
	Rect mBound = new Rect();
	Path path;
	String text_content;
	int background_color;
	int text_color;
	float text_size;
	
	public TextViewTitle(Context context,AttributeSet attrs,int defStyleAttr){
		super(context,attrs,defStyleAttr);
		
		TypedArray typedArray=context.obtainStyledAttributes(attrs,R.styleable.TextViewTitle);
		text_content=typedArray.getString(R.styleable.TextViewTitle_tvtContent);
		if(text_content==null){
			text_content="";
		}
		background_color=typedArray.getColor(R.styleable.TextViewTitle_tvtFillColor,Color.BLACK);
		text_color=typedArray.getColor(R.styleable.TextViewTitle_tvtTextColor, Color.GRAY);
		// getDimension returns pixels, so the fallback 40 means 40 px and is passed unchanged to
		// setTextSize.
		text_size=typedArray.getDimension(R.styleable.TextViewTitle_tvtTextSize, 40);
		typedArray.recycle();
		
	}
	
	public TextViewTitle(Context context) {
		this(context,null);
	}
	public TextViewTitle(Context context, AttributeSet attrs){
		this(context,attrs,0);
		
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The shared Paint is set back to the fill color on each draw because the previous draw
		// left it at the text color.
		paint.setColor(background_color);//背景色
        paint.setAntiAlias(true);
        paint.setStyle(Style.FILL);
        canvas.drawRect(0, 0, 240, 80, paint); //绘制长方形   
        //绘制三角
        path=new Path();
		// The triangle runs from (0,240) through (120,120) to (240,80) and back, meeting the
		// rectangle's bottom-right corner.
		path.moveTo(0, 240);
		path.lineTo(120,120);
		path.lineTo(240, 80);
		path.lineTo(0, 240);
        canvas.drawPath(path, paint);
        
        //绘制文字
        paint.setColor(text_color);//字体颜色
        paint.setTextSize(text_size);
        // y = 60 is the text baseline, inside the 80 px rectangle.
        canvas.drawText(text_content, 20, 60, paint);
	}
	
	
	
}
