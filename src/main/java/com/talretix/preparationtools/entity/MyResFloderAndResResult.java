/*
 * Nests one ResourceBean under resource. Inside it, subfolders and files are two separate lists of
 * the same KnowResourceVo type, so an item's kind is known only by the list it sits in.
 */
package com.talretix.preparationtools.entity;

import java.util.List;

/**
 * Answer of the folder listing: the subfolders and the files of one folder.
 */
public class MyResFloderAndResResult {
    private ResourceBean resource;

    public ResourceBean getResource() {
        return resource;
    }

    public void setResource(ResourceBean resource) {
        this.resource = resource;
    }

    public static class ResourceBean {
        /**
         * Either list stays null, not empty, until it is set.
         */
        private List<KnowResourceVo> directorys;
        private List<KnowResourceVo> resources;

        public List<KnowResourceVo> getDirectorys() {
            return directorys;
        }

        public void setDirectorys(List<KnowResourceVo> directorys) {
            this.directorys = directorys;
        }

        public List<KnowResourceVo> getResources() {
            return resources;
        }

        public void setResources(List<KnowResourceVo> resources) {
            this.resources = resources;
        }
    }
}
