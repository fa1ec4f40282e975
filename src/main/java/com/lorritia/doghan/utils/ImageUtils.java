package com.lorritia.doghan.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Each instance keeps its own picType, so set it with setPicType or getPicTypeByUrl before
 * compressing.
 */
public class ImageUtils {

    /**
     * Any value other than 0 is treated as JPEG.
     */
    private int picType;//0=PNG格式图片，1=JPG格式图片

    //静态工厂方法

    public static ImageUtils getIntance() {
        return new ImageUtils();

    }

    public void setPicType(int picType) {
        this.picType = picType;
    }


    //定义一个压缩的方法，将压缩后的图片显示出来  
    public Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        switch (picType) {
            case 0:
                //100为图片质量
                image.compress(Bitmap.CompressFormat.PNG, 100, baos);
                break;
            default:
                //此处显示JPG图片，默认显示JPG图片
                image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                break;
        }

        //图片大于100K时，以分递减方式按JPG格式进行质量压缩
        int quality = 100;
        // The first compress output is replaced by JPEG from here, even for PNG, once it is over
        // 100 KB. quality drops 10 per pass, e.g. 100, 90, 80; the pass at quality 0 is the last.
        while (baos.toByteArray().length / 1024 > 100 && quality >= 0) {
            baos.reset();
            image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            quality = quality - 10;
        }

        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        // Decoding gives a new Bitmap; the image passed in is not recycled.
        return BitmapFactory.decodeStream(isBm, null, null);
    }

    /****
     * 一下是官方推荐使用的压缩图片的方法，像素压缩的案例
     *
     * @param srcPath
     * @return
     */
    public Bitmap getimage(String srcPath) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        //开始读入图片，此时把options.inJustDecodeBounds 设回true了
        //此处是一种只获取图片，不把图片新建一个Bitmap加载到内存的一种机制
        newOpts.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this decode returns null and only fills outWidth and
        // outHeight.
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        //现在主流手机比较多是800*480分辨率，所以高和宽我们设置为
        float hh = 800f;//这里设置高度为800f
        float ww = 480f;//这里设置宽度为480f

        // 缩放比：由于缩放只接受整数，所以用浮点类型运算后要强转为整数
        // 缩放比，由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可

        /*设置按照比例来缩放，be=1表示不缩放*/
        int be = 1;
        // Only the longer side is compared with 480x800, e.g. a 1920x1080 landscape image gives be
        // = 4; a square image is measured by its width.
        if (w >= h && w > ww) {
            be = (int) (newOpts.outWidth / ww);
        } else if (w < h && h > hh) {
            be = (int) (newOpts.outHeight / hh);
        }

        //这里设置若比例小于1，则用原图
        if (be <= 0) {
            be = 1;
        }

        //设置缩放比例
        newOpts.inSampleSize = be;

        // inSampleSize rounds down to a power of two in the decoder, so be = 3 behaves like 2.
        bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
        // A missing or unreadable file decodes to null, and gives null.
        return bitmap == null ? null : compressImage(bitmap);//压缩好比例大小后再进行质量压缩
    }

    /**********************混合压缩算法*****************************/
    public Bitmap comp(Bitmap image) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        //质量压缩

        /*设置按照质量来缩放*/
        //默认100，100压缩出来和原图质量差不多，例如原图1.2M,压缩出来也是1.2M
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // Above 1 MB of JPEG-100 output, the image is re-encoded at quality 50 in its picType
        // format before measuring.
        if (baos.toByteArray().length / 1024 > 1024) {//判断如果图片大于1M,进行压缩避免在生成图片（BitmapFactory.decodeStream）时溢出
            baos.reset();//重置baos即清空baos
            //设置按照图片格式来缩放，压缩是要根据图片格式来缩放比例
            switch (picType) {
                case 0:
                    //设置PNG压缩比例
                    image.compress(Bitmap.CompressFormat.PNG, 50, baos);
                    break;
                default:
                    //设置压缩比例，此处是jpeg/jpg/bmp格式
                    image.compress(Bitmap.CompressFormat.JPEG, 50, baos);
                    break;
            }
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中
        /***************那么上面的一系列操作下来我们已经是对图片进行质量压缩了呀，那为什么还要进行像素压缩呢？ *********************/
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        //开始读入图片，此时把options.inJustDecodeBounds 设回true了
        //此处是一种只获取图片，不把图片新建一个Bitmap加载到内存的一种机制
        //新建一个Option之后，设置inJustDecodeBounds = true ，即是通过BitmapFactory.decodeStream（）方法之后图片其实是不加载到内存的，这个时候就节约了我们的内存
        newOpts.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        //现在主流手机比较多是800*480分辨率，此处设置高和宽我们设置为
        float hh = 800f;//这里设置高度为800f
        float ww = 480f;//这里设置宽度为480f

        // 缩放比：由于缩放只接受整数，所以用浮点类型运算后要强转为整数
        // 缩放比，由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可

        /*设置按照比例来缩放，be=1表示不缩放*/
        int be = 1;
        if (w >= h && w > ww) {
            be = (int) (newOpts.outWidth / ww);
        } else if (w < h && h > hh) {
            be = (int) (newOpts.outHeight / hh);
        }

        //这里设置若比例小于1，则用原图
        if (be <= 0) {
            be = 1;
        }

        //设置缩放比例
        newOpts.inSampleSize = be;

        //已设回inJustDecodeBounds = false，比例和大小设置好之后，通过BitmapFactory.decodeStream（）方法图片就加载到内存中
        isBm = new ByteArrayInputStream(baos.toByteArray());//重新存放到ByteArrayInputStream中
        bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);//上面设置好缩放的比例，此时才真正的把这个带有缩放的比例和大小的图片加载到内存中
        return compressImage(bitmap);//压缩好比例大小后再进行质量压缩
    }


    //*********************上面写的要传图片的格式，此处写的是通过网络图片的路径，获取这个路径的图片的格式
    public void getPicTypeByUrl(String url) {
        if (url != null) {
            if (url.equals("")) {
                return;
            }
        } else {
            return;
        }

        //  /storage/emulated/0/100pic/profile.jpg
//       ["","storage","emulated","0","100pic","profile.jpg"]
        String name = "";
        // split always returns at least one element for a non-empty string, so the else branch is
        // not reached.
        String[] strings = url.split("/");
        if (strings.length > 0) {
            name = strings[strings.length - 1];
        } else {
            name = strings[0];
        }

        // contains is used rather than endsWith, so a path such as "a.png.jpg" counts as PNG;
        // other extensions leave picType unchanged.
        if (name.toLowerCase().contains(".png")) {
            picType = 0;
        } else if (name.toLowerCase().contains(".jpg") || name.toLowerCase().contains(".jpeg")) {
            picType = 1;
        }

    }

    /*****
     * 通过路径，获取网页的图片，不压缩，原图
     * @param urlpath
     * @return
     */
    public static Bitmap getBitMBitmap(String urlpath) {
        // Runs a blocking network read, so it must not be called on the main thread; it returns
        // null on any failure.
        Bitmap map = null;
        try {
            URL url = new URL(urlpath);
            URLConnection conn = url.openConnection();
            conn.connect();
            InputStream in;
            in = conn.getInputStream();
            //**************注意这里不要写BitmapFactory.decodeFile(urlpath);相对路径和网页的//
            map = BitmapFactory.decodeStream(in);
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * 根据URL获取Drawable对象
     *
     * @param path
     * @return
     */
    public static Drawable getDrawable(String path) {
        try {
            URL url = new URL(path);
            URLConnection conn = url.openConnection();
            conn.connect();

            InputStream is = conn.getInputStream();
            // Returns null on IOException; "background.jpg" is only the source name passed to
            // createFromStream.
            Drawable drawable = Drawable.createFromStream(is, "background.jpg");
            is.close();
            return drawable;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

}
