/*
 * Starts a Spring context with async support, records the user key from the first argument for the
 * main thread, and turns the remaining arguments into a dictionary entry, a business id and a list
 * of pictures. It passes all of these to TsAiRestService and closes the context once that call
 * returns.
 */
package com.biz.eisp;

import com.biz.eisp.ai.display.service.TsAiRestService;
import com.biz.eisp.base.utils.AppcenterUtil;
import com.biz.eisp.picture.entity.TsPictureEntity;
import com.biz.eisp.tools.DictUtil;

import java.util.ArrayList;
import java.util.List;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.scheduling.annotation.EnableAsync;

@SpringBootApplication
@EnableAsync
public class AiApplication {

    // Arguments: userKey dictTypeCode dictCode businessId imgPath...
    public static void main(String[] args) {
        try (ConfigurableApplicationContext context = SpringApplication.run(AiApplication.class)) {
            AppcenterUtil.setUserKey(args[0]);
            List<TsPictureEntity> picList = new ArrayList<>();
            // Arguments from index 4 on are image paths, so exactly four arguments give an empty
            // list; fewer than four throw ArrayIndexOutOfBoundsException before dealAIRest is
            // called.
            for (int i = 4; i < args.length; i++) {
                TsPictureEntity pic = new TsPictureEntity();
                pic.setImgPath(args[i]);
                picList.add(pic);
            }
            context.getBean(TsAiRestService.class).dealAIRest(DictUtil.getDicData(args[1], args[2]), picList, args[3]);
        }
    }
}
